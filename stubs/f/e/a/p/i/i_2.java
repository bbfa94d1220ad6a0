package f.e.a.p.i;

// Stand-in for Glide's Target.
public interface i_2 {
}
