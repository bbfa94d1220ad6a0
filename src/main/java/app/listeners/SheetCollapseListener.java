/*
 * Collapses its bottom sheet whenever the view it is attached to is clicked, whichever view that
 * is.
 */
package app.listeners;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class SheetCollapseListener implements View.OnClickListener {
  public final BottomSheetBehavior sheet;

  @Override
  public final void onClick(View view) {
    // Collapsing an already collapsed sheet changes nothing.
    sheet.setState(BottomSheetBehavior.STATE_COLLAPSED);
  }

  public SheetCollapseListener(BottomSheetBehavior sheet) {
    super();
    this.sheet = sheet;
  }
}
