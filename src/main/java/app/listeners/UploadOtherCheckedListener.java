/*
 * Assigns the new checked state straight to a view model field; no LiveData is involved, so
 * nothing reacts to the change.
 */
package app.listeners;

import android.widget.CompoundButton;

import com.pridafen.app.activities.UploadActivity;

/**
 * Copies each checkbox change into viewModel.hasComments and does nothing else.
 */
public final class UploadOtherCheckedListener implements CompoundButton.OnCheckedChangeListener {
  public final UploadActivity activity;

  public UploadOtherCheckedListener(UploadActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onCheckedChanged(CompoundButton button, boolean checked) {
    // Also fires when the box is changed from code with setChecked.
    activity.viewModel.hasComments = checked;
  }
}
