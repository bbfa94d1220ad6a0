package f.n.b.b.g1;

// Stand-in for ExoPlayer's LoopingMediaSource.
public class t_2 extends x {
    public final y source;

    public t_2(y source) {
        this.source = source;
    }
}
