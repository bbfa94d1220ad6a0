/*
 * Collapses the given bottom sheet whenever the attached view is clicked.
 */
package app.listeners;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class SheetDismissClickListener implements View.OnClickListener {
    public final BottomSheetBehavior sheet;

    public SheetDismissClickListener(final BottomSheetBehavior sheet) {
        this.sheet = sheet;
    }

    @Override
    public final void onClick(View v) {
        sheet.setState(BottomSheetBehavior.STATE_COLLAPSED);
    }
}
