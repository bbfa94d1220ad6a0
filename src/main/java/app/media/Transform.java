package app.media;

public class Transform {
    public final float ratio;
    public final int count;
    public final float offset;

    /**
     * Arguments come as count, ratio, offset, unlike the field order. No values are checked.
     */
    public Transform(int count, float ratio, float offset) {
        this.count = count;
        this.ratio = ratio;
        this.offset = offset;
    }
}
