/*
 * Collapses the wallet screen's bottom sheet on every click by setting STATE_COLLAPSED, whatever
 * state it was in.
 */
package app.listeners;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class WalletSheetCollapseListener implements View.OnClickListener {

    public final BottomSheetBehavior sheet;

    public WalletSheetCollapseListener(final BottomSheetBehavior sheet) {
        this.sheet = sheet;
    }

    @Override
    public void onClick(View v) {
        this.sheet.setState(BottomSheetBehavior.STATE_COLLAPSED);
    }

}
