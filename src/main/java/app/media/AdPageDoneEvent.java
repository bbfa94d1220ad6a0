package app.media;

/** EventBus event: an ad page is done, so the player slider moves on to the next page. */
public class AdPageDoneEvent {
    public final int total;

    /**
     * total is stored as given. Zero or negative totals are accepted unchanged.
     */
    public AdPageDoneEvent(int total) {
        this.total = total;
    }
}
