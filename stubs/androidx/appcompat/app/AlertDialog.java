// Stand-in for androidx.appcompat.app.AlertDialog: its Builder, shown as an android.app.AlertDialog.
package androidx.appcompat.app;

import android.content.Context;
import android.content.DialogInterface;

public class AlertDialog {
    public static class Builder {
        public final AlertController.AlertParams P;
        private final android.app.AlertDialog.Builder builder;

        public Builder(Context context) {
            P = new AlertController.AlertParams(context);
            builder = new android.app.AlertDialog.Builder(context);
        }

        public Builder setMessage(int messageId) {
            builder.setMessage(messageId);
            return this;
        }

        public Builder setPositiveButton(int textId, DialogInterface.OnClickListener listener) {
            builder.setPositiveButton(textId, listener);
            return this;
        }

        public Builder setNegativeButton(int textId, DialogInterface.OnClickListener listener) {
            builder.setNegativeButton(textId, listener);
            return this;
        }

        /**
         * Returns a framework android.app.AlertDialog, unlike AppCompat's show, which returns its
         * own AlertDialog; list items come only from P.
         */
        public android.app.AlertDialog show() {
            if (P.mItems != null) {
                builder.setItems(P.mItems, P.mOnClickListener);
            }
            return builder.show();
        }
    }
}
