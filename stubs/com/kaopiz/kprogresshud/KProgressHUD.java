package com.kaopiz.kprogresshud;

import android.app.ProgressDialog;
import android.content.Context;

// Stand-in for KProgressHUD: a plain spinner ProgressDialog showing the label.
public class KProgressHUD {
    final ProgressDialog dialog;

    public KProgressHUD(Context context) {
        dialog = new ProgressDialog(context);
    }

    /**
     * The style is ignored here, while KProgressHUD draws the chosen one.
     */
    public void setStyle(Style style) {
    }

    public void setLabel(String label) {
        dialog.setMessage(label);
    }

    public void setCancellable(boolean cancellable) {
        dialog.setCancelable(cancellable);
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public boolean isShowing() {
        return dialog.isShowing();
    }

    public enum Style { SPIN_INDETERMINATE }
}
