package f.j.o0.q;

// Stand-in for Fresco's FrescoSystrace: never tracing.
public class b {
    public static boolean b() {
        return false;
    }
}
