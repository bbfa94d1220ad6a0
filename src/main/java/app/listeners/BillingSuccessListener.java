/*
 * Handles a successful app-update lookup. When the reported availability equals 3, it starts the
 * activity's update flow with type 1 and request code 60609.
 */
package app.listeners;

import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.tasks.OnSuccessListener;
import com.pridafen.app.activities.MainActivity;

public final class BillingSuccessListener implements OnSuccessListener<AppUpdateInfo> {
  public final MainActivity activity;

  @Override
  public final void onSuccess(AppUpdateInfo appUpdateInfo) {
    // Resume an update that is already in progress
    if (appUpdateInfo.updateAvailability() == 3) {
      // An exception from starting the flow is caught and swallowed, so the update just does not
      // start and the callback returns normally.
      try {
        activity.appUpdateManager.startUpdateFlowForResult(appUpdateInfo, 1, activity, 60609);
      } catch (Exception e) {}
    }
  }

  public BillingSuccessListener(MainActivity activity) {
    super();
    this.activity = activity;
  }
}
