// Stand-in for androidx.work.ForegroundInfo (obfuscated): notification id and notification.
package d.j0;

import android.app.Notification;

public final class g_2 {
    public final int a;
    public final Notification b;

    public g_2(int id, Notification notification) {
        a = id;
        b = notification;
    }
}
