// Mobile Ads core (MobileAds impl) stand-in: no network; MainApplication's inlined initialize completes at once.
package f.n.b.e.h.a;

import android.content.Context;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.ArrayList;
import java.util.List;

public class rl2 {
    private static final rl2 INSTANCE = new rl2();
    public final List<OnInitializationCompleteListener> a_4 = new ArrayList<>();
    public final Object b = new Object();
    public pk2 c;
    public boolean d;
    public boolean e;
    public InitializationStatus h;

    public static rl2 d() {
        return INSTANCE;
    }

    public static InitializationStatus b(List<Object> statuses) {
        return new InitializationStatus();
    }

    public void c(Context context) {
        if (c == null) {
            c = new pk2();
        }
    }

    /** SDK version string; it does not end in "0", so initialize reports a local status at once. */
    public String a() {
        return "afma-sdk-a-v1";
    }

    /** Initialization callback handed to the settings manager. */
    public class a {
        public a(Object unused) {
        }
    }
}
