package f.e.a.l.u;

// Stand-in for Glide's GlideException.
public class r_2 extends Exception {
    public r_2(String message) {
        super(message);
    }
}
