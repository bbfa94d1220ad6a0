package app.media;

public class Index {
    public final int index;

    /**
     * The value is stored as given. Negative or out-of-range indexes are not rejected.
     */
    public Index(int index) {
        this.index = index;
    }
}
