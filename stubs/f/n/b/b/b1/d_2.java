package f.n.b.b.b1;

// Stand-in for ExoPlayer's DecoderCounters (a parameter type only).
public class d_2 {
}
