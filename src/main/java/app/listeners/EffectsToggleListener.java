package app.listeners;

import android.view.View;
import android.widget.Toast;

import com.pridafen.app.R;
import com.pridafen.app.activities.RecorderActivity;

import info.hoang8f.android.segmented.SegmentedGroup;

public final class EffectsToggleListener implements View.OnClickListener {
  public final RecorderActivity activity;
  public final SegmentedGroup group;

  @Override
  public final void onClick(View v) {
    // Blocked with a short toast while cameraView.isTakingVideo() is true.
    if (activity.cameraView.isTakingVideo()) {
      Toast.makeText(activity, R.string.recorder_error_in_progress, 0).show();
    } else {
      // 0 is VISIBLE and 8 is GONE; an INVISIBLE group would become VISIBLE.
      group.setVisibility(group.getVisibility() == 0 ? 8 : 0);
    }
  }

  public EffectsToggleListener(RecorderActivity activity, SegmentedGroup group) {
    super();
    this.activity = activity;
    this.group = group;
  }
}
