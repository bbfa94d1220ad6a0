package app.listeners;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.pridafen.app.activities.MainActivity;
import com.pridafen.app.data.models.Clip;
import app.ui.list.SharePlatform;

/** The Twitter button on the clip sharing sheet: collapses the sheet and shares the clip to Twitter. */
public final class TwitterShareClickListener implements View.OnClickListener {
  public final MainActivity activity;

  public final BottomSheetBehavior bottomSheet;

  public final Clip clip;

  public TwitterShareClickListener(MainActivity activity, BottomSheetBehavior bottomSheet, Clip clip) {
    this.activity = activity;
    this.bottomSheet = bottomSheet;
    this.clip = clip;
  }

  @Override
  public final void onClick(View view) {
    bottomSheet.setState(BottomSheetBehavior.STATE_COLLAPSED);
    activity.shareClip(clip, SharePlatform.TWITTER);
  }
}
