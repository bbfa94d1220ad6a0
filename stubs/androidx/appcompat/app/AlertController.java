// Stand-in for androidx.appcompat.app.AlertController; b = AlertParams (a context, m items, o items' listener).
package androidx.appcompat.app;

import android.content.Context;
import android.content.DialogInterface;

public class AlertController {
    public static class b {
        public final Context a;
        public CharSequence[] m;
        public DialogInterface.OnClickListener o;

        public b(Context context) {
            a = context;
        }
    }
}
