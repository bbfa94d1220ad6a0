// Firebase reCAPTCHA/verifier holder stand-in (none needed).
package f.n.b.e.h.j;

public final class xf {
    public static final Object a = null;
}
