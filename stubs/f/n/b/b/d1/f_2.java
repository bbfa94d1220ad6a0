package f.n.b.b.d1;

// Stand-in for ExoPlayer's DefaultExtractorsFactory.
public class f_2 {
}
