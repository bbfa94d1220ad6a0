package app.media;

public class Counter {
    public final int total;

    /**
     * total is stored as given. Zero or negative totals are accepted unchanged.
     */
    public Counter(int total) {
        this.total = total;
    }
}
