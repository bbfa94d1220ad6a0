// Mobile Ads OnInitializationCompleteListener stand-in (a = onInitializationComplete).
package f.n.b.e.a.x;

public interface c {
    void a(b status);
}
