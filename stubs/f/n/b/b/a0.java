package f.n.b.b;

// Stand-in for ExoPlayer's ExoPlaybackException (a parameter type only).
public class a0 extends Exception {
}
