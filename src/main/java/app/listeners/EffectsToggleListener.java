/*
 * Shows or hides the effects segmented group on each click. While the camera view is recording
 * video it refuses with a toast, so the group cannot be toggled during a take.
 */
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
      Toast.makeText(activity, R.string.recorder_error_in_progress, Toast.LENGTH_SHORT).show();
    } else {
      // An INVISIBLE group would become VISIBLE.
      group.setVisibility(group.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
    }
  }

  public EffectsToggleListener(RecorderActivity activity, SegmentedGroup group) {
    super();
    this.activity = activity;
    this.group = group;
  }
}
