/*
 * Stores the checkbox state by plain field assignment on the view model, so no observer is
 * notified of the change.
 */
package app.listeners;

import android.widget.CompoundButton;

import com.pridafen.app.activities.UploadActivity;

/**
 * Copies each checkbox change into viewModel.isPrivate and does nothing else.
 */
public final class UploadCheckedListener implements CompoundButton.OnCheckedChangeListener {
  public final UploadActivity activity;

  public UploadCheckedListener(UploadActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onCheckedChanged(CompoundButton button, boolean checked) {
    // Runs on every change, including programmatic setChecked calls.
    activity.viewModel.isPrivate = checked;
  }
}
