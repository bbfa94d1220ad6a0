package f.e.a.l.w.c;

// Stand-in for Glide's DownsampleStrategy; c is its option key.
public class m_2 {
    public static final Object c = new Object();
}
