package f.n.b.b;

// Stand-in for ExoPlayer's PlaybackParameters (a parameter type only).
public class m0 {
}
