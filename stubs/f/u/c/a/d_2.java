package f.u.c.a;

// Stand-in for Egloo's GL checks.
public final class d_2 {
    public static void c(int location, String name) {
        if (location < 0) {
            throw new RuntimeException("Unable to locate " + name + " in program");
        }
    }

    // No GL context here, so there is no error to read.
    public static void b(String op) {
    }
}
