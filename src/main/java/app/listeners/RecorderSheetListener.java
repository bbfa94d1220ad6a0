/*
 * Opens the recorder's bottom sheet by expanding it, unless the camera view is recording video.
 * Like EffectsToggleListener, it reads isTakingVideo at click time, so the check reflects the
 * current recording state and not the state when the listener was attached.
 */
package app.listeners;

import android.view.View;
import android.widget.Toast;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.pridafen.app.R;
import com.pridafen.app.activities.RecorderActivity;

public final class RecorderSheetListener implements View.OnClickListener {
  public final RecorderActivity activity;
  public final BottomSheetBehavior sheet;

  @Override
  public final void onClick(View view) {
    // While cameraView.isTakingVideo() is true, the sheet stays shut and a short toast is shown.
    if (activity.cameraView.isTakingVideo()) {
      Toast.makeText(activity, R.string.recorder_error_in_progress, Toast.LENGTH_SHORT).show();
    } else {
      // Only expansion happens here. Collapsing is left to other listeners, such as
      // CountdownClickListener.
      sheet.setState(BottomSheetBehavior.STATE_EXPANDED);
    }
  }

  public RecorderSheetListener(RecorderActivity activity, BottomSheetBehavior sheet) {
    super();
    this.activity = activity;
    this.sheet = sheet;
  }
}
