/*
 * Confirm button of a clip delete dialog: it dismisses the dialog, shows a spinner, and enqueues
 * ApiService.deleteClip for the clip's id. The call runs asynchronously, and its result goes to
 * ClipDeleteCallback together with the activity and the spinner.
 */
package app.listeners;

import android.app.AlertDialog;
import android.view.View;

import com.kaopiz.kprogresshud.KProgressHUD;
import com.pridafen.app.MainApplication;
import com.pridafen.app.R;
import com.pridafen.app.activities.MainActivity;
import com.pridafen.app.data.models.Clip;
import app.network.ApiService;

public final class ClipDeleteConfirmListener implements View.OnClickListener {
  public final MainActivity activity;

  public final AlertDialog dialog;

  public final Clip clip;

  public ClipDeleteConfirmListener(MainActivity activity, AlertDialog dialog, Clip clip) {
    this.activity = activity;
    this.dialog = dialog;
    this.clip = clip;
  }

  @Override
  public final void onClick(View view) {
    dialog.dismiss();
    KProgressHUD progress = new KProgressHUD(activity);
    progress.setStyle(KProgressHUD.Style.SPIN_INDETERMINATE);
    progress.setLabel(activity.getString(R.string.progress_title));
    // Not cancellable, so back presses cannot hide the spinner; only ClipDeleteCallback receives a
    // reference to it.
    progress.setCancellable(false);
    progress.show();
    MainApplication.serviceRegistry.get(ApiService.class).deleteClip(clip.id).enqueue(new ClipDeleteCallback(activity, progress));
  }
}
