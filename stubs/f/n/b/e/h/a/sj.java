// Stand-in: mobile Ads main-thread handler holder.
package f.n.b.e.h.a;

import android.os.Handler;
import android.os.Looper;

public final class sj {
    public static final Handler b = new Handler(Looper.getMainLooper());
}
