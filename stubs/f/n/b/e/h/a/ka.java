// Mobile Ads adapter registry stand-in: no mediation adapters.
package f.n.b.e.h.a;

import android.content.Context;

public class ka {
    public static ka b;

    public void a(Context context, String unused) {
    }
}
