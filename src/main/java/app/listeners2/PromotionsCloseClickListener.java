/*
 * Closes the promotions dialog when its close control is tapped by dismissing the dialog fragment
 * passed in.
 */
package app.listeners2;

import android.view.View;

public final class PromotionsCloseClickListener implements View.OnClickListener {

    public final PromotionsDialogFragment dialog;

    public PromotionsCloseClickListener(PromotionsDialogFragment dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        dialog.dismiss();
    }
}
