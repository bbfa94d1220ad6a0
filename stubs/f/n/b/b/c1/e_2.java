package f.n.b.b.c1;

// Stand-in for ExoPlayer's DrmSessionManager; a is DUMMY.
public interface e_2<T extends g_2> {
    e_2<g_2> a = new e_2<g_2>() {
    };
}
