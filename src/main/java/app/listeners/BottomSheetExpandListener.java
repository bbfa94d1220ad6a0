/*
 * Collapses the bottom sheet it was built with, setting STATE_COLLAPSED on every click whatever
 * the sheet's current state.
 */
package app.listeners;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class BottomSheetExpandListener implements View.OnClickListener {

    public final BottomSheetBehavior sheet;

    public BottomSheetExpandListener(final BottomSheetBehavior sheet) {
        this.sheet = sheet;
    }

    @Override
    public void onClick(View v) {
        this.sheet.setState(BottomSheetBehavior.STATE_COLLAPSED);
    }

}
