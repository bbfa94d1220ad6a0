package f.j.u0.m;

// Stand-in for SoLoader's NativeLoader: b() isInitialized, a() init.
public class a {
    public static c_2 delegate;

    public static boolean b() {
        return delegate != null;
    }

    public static void a(c_2 d) {
        delegate = d;
    }
}
