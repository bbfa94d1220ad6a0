// Mobile Ads client singleton stand-in: j.f reads feature flags.
package f.n.b.e.h.a;

public final class ej2 {
    public static final ej2 j = new ej2();
    public final Flags f = new Flags();

    public static final class Flags {
        public <T> T a(v<T> flag) {
            return flag.a;
        }
    }
}
