package f.n.b.b.g1;

// Stand-in for ExoPlayer's MediaSource.
public abstract class x {
    // Length in ms when known, else 0.
    public long a() {
        return 0;
    }
}
