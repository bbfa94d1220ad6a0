// Mobile Ads flags stand-in: a = initialize flags (nothing to load); R2 is off.
package f.n.b.e.h.a;

import android.content.Context;

public final class i0 {
    public static final v<Boolean> R2 = new v<>(Boolean.FALSE);

    public static void a(Context context) {
    }
}
