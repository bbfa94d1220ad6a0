/*
 * Handles a successful app-update lookup. It starts the update flow with type 0 and request code
 * 60609 when availability equals 2 and defaultOptions(0) is allowed.
 */
package app.listeners;

import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateOptions;
import com.google.android.play.core.tasks.OnSuccessListener;
import com.pridafen.app.activities.MainActivity;

public final class PurchaseCheckListener implements OnSuccessListener<AppUpdateInfo> {
  public final MainActivity activity;

  @Override
  public final void onSuccess(AppUpdateInfo appUpdateInfo) {
    // Start a flexible update when one is available and allowed
    if (appUpdateInfo.updateAvailability() == 2
        && appUpdateInfo.isUpdateTypeAllowed(AppUpdateOptions.defaultOptions(0))) {
      // Both conditions must hold. If starting the flow throws, the exception is caught and
      // ignored, and the app keeps running as it is.
      try {
        activity.appUpdateManager.startUpdateFlowForResult(appUpdateInfo, 0, activity, 60609);
      } catch (Exception e) {}
    }
  }

  public PurchaseCheckListener(MainActivity activity) {
    super();
    this.activity = activity;
  }
}
