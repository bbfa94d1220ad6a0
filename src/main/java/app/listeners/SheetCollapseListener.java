package app.listeners;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class SheetCollapseListener implements View.OnClickListener {
  public final BottomSheetBehavior sheet;

  @Override
  public final void onClick(View view) {
    // State 4 is STATE_COLLAPSED; collapsing an already collapsed sheet changes nothing.
    sheet.setState(4);
  }

  public SheetCollapseListener(BottomSheetBehavior sheet) {
    super();
    this.sheet = sheet;
  }
}
