package f.e.a.p;

// Stand-in for Glide's RequestOptions.
public class e_2 extends a {
}
