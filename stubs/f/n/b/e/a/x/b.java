// Mobile Ads InitializationStatus stand-in (no adapters: nothing is loaded).
package f.n.b.e.a.x;

public class b {
}
