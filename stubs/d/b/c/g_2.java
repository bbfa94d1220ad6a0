// Stand-in for androidx.appcompat.app.AlertDialog (obfuscated); a = its Builder, shown as an android.app.AlertDialog.
package d.b.c;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertController;

public class g_2 {
    public static class a {
        /** P (AlertParams) */
        public final AlertController.b a_4;
        private final AlertDialog.Builder builder;

        public a(Context context) {
            a_4 = new AlertController.b(context);
            builder = new AlertDialog.Builder(context);
        }

        public a setMessage(int messageId) {
            builder.setMessage(messageId);
            return this;
        }

        public a setPositiveButton(int textId, DialogInterface.OnClickListener listener) {
            builder.setPositiveButton(textId, listener);
            return this;
        }

        public a setNegativeButton(int textId, DialogInterface.OnClickListener listener) {
            builder.setNegativeButton(textId, listener);
            return this;
        }

        public AlertDialog show() {
            if (a_4.m != null) {
                builder.setItems(a_4.m, a_4.o);
            }
            return builder.show();
        }

        public AlertDialog g() {
            return show();
        }
    }
}
