package app.listeners;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.pridafen.app.activities.MainActivity;
import com.pridafen.app.data.models.Clip;

public final class ClipActionListener implements View.OnClickListener {
  public final MainActivity activity;
  public final BottomSheetBehavior sheet;
  public final Clip clip;

  @Override
  public final void onClick(View view) {
    // Sheet collapses before the clip goes to shareClip, which gets null as its
    // second argument.
    sheet.setState(BottomSheetBehavior.STATE_COLLAPSED);
    activity.shareClip(clip, null);
  }

  public ClipActionListener(MainActivity activity, BottomSheetBehavior sheet, Clip clip) {
    super();
    this.activity = activity;
    this.sheet = sheet;
    this.clip = clip;
  }
}
