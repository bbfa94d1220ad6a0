/*
 * Waits for the observed work to reach SUCCEEDED, then hands the file and the target platform to
 * the activity's shareFile.
 */
package app.listeners;

import androidx.lifecycle.Observer;
import androidx.work.WorkInfo;

import com.pridafen.app.activities.MainActivity;
import app.ui.list.SharePlatform;

import java.io.File;

public final class SaveCompleteObserver implements Observer<WorkInfo> {
  public final MainActivity activity;
  public final File file;
  public final SharePlatform target;

  @Override
  public final void onChanged(WorkInfo workInfo) {
    // Every other state, including FAILED and CANCELLED, is ignored, so no share happens and
    // nothing is shown to the user.
    if (workInfo.getState() == WorkInfo.State.SUCCEEDED) {
      activity.shareFile(activity, file, target);
    }
  }

  public SaveCompleteObserver(MainActivity activity, File file, SharePlatform target) {
    super();
    this.activity = activity;
    this.file = file;
    this.target = target;
  }
}
