package f.e.a.l.w.c;

// Stand-in for one of Glide's DownsampleStrategy values.
public class i_2 extends m_2 {
}
