package f.j.l0.b.a;

// Stand-in for Fresco's Fresco: b is sIsInitialized, a the controller builder supplier.
public class b {
    public static boolean b;
    public static e_2 a;
}
