package app.listeners;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class SheetCollapseOnTapListener implements View.OnClickListener {
  public final BottomSheetBehavior sheet;

  @Override
  public final void onClick(View view) {
    // State 4 is STATE_COLLAPSED; behaves exactly like SheetCollapseListener.
    sheet.setState(4);
  }

  public SheetCollapseOnTapListener(BottomSheetBehavior sheet) {
    super();
    this.sheet = sheet;
  }
}
