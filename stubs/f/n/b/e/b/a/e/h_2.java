// Stand-in: google Sign-In implementation-kind switch map.
package f.n.b.e.b.a.e;

public final class h_2 {
    public static final int[] a_4 = {1, 2, 3};
}
