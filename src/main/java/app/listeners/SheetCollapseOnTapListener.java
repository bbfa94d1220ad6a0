/*
 * Collapses the bottom sheet it holds on any click; the clicked view itself is not used.
 */
package app.listeners;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class SheetCollapseOnTapListener implements View.OnClickListener {
  public final BottomSheetBehavior sheet;

  @Override
  public final void onClick(View view) {
    // Behaves exactly like SheetCollapseListener.
    sheet.setState(BottomSheetBehavior.STATE_COLLAPSED);
  }

  public SheetCollapseOnTapListener(BottomSheetBehavior sheet) {
    super();
    this.sheet = sheet;
  }
}
