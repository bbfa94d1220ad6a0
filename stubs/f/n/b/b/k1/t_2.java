package f.n.b.b.k1;

// Stand-in for ExoPlayer's DefaultLoadErrorHandlingPolicy.
public class t_2 {
}
