package f.n.b.b.g1;

// Stand-in for ExoPlayer's ClippingMediaSource (bounds in microseconds).
public class o_2 extends x {
    public final y source;
    public final long startUs;
    public final long endUs;

    public o_2(y source, long startUs, long endUs) {
        this.source = source;
        this.startUs = startUs;
        this.endUs = endUs;
    }

    @Override
    public long a() {
        return (endUs - startUs) / 1000;
    }
}
