/*
 * Click handler that dismisses the given dialog and then finishes the RecorderActivity, so one tap
 * closes both.
 */
package app.listeners;

import android.app.AlertDialog;
import android.view.View;

import com.pridafen.app.activities.RecorderActivity;

public final class DismissAndFinishClickListener implements View.OnClickListener {
  public final RecorderActivity activity;

  public final AlertDialog dialog;

  public DismissAndFinishClickListener(RecorderActivity activity, AlertDialog dialog) {
    this.activity = activity;
    this.dialog = dialog;
  }

  @Override
  public final void onClick(View view) {
    // Dismissing first keeps the dialog from outliving its activity's window.
    dialog.dismiss();
    activity.finish();
  }
}
