// Mobile Ads preload runnable stand-in (nothing to preload).
package f.n.b.e.h.a;

import android.content.Context;

public class ul2 {
    public ul2(rl2 mobileAds, Context context) {
    }
}
