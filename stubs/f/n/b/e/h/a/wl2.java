// Mobile Ads local InitializationStatus stand-in.
package f.n.b.e.h.a;

import com.google.android.gms.ads.initialization.InitializationStatus;

public class wl2 extends InitializationStatus {
    public wl2(rl2 mobileAds) {
    }
}
