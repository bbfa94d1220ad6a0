// Mobile Ads local InitializationStatus stand-in.
package f.n.b.e.h.a;

public class wl2 extends f.n.b.e.a.x.b {
    public wl2(rl2 mobileAds) {
    }
}
