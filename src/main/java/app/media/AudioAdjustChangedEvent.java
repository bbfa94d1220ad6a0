package app.media;

/** EventBus event: a slider of the audio-adjust page for target (1 or 2) changed. */
public class AudioAdjustChangedEvent {
    public final float ratio;
    public final int target;
    public final float offset;

    /**
     * Arguments come as target, ratio, offset, unlike the field order. No values are checked.
     */
    public AudioAdjustChangedEvent(int target, float ratio, float offset) {
        this.target = target;
        this.ratio = ratio;
        this.offset = offset;
    }
}
