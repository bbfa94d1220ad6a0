/*
 * Play Core install-state listener that calls completeUpdate on the activity's appUpdateManager
 * once the update download is reported, and ignores every other status.
 */
package app.listeners;

import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.listener.StateUpdatedListener;
import com.pridafen.app.activities.MainActivity;

public final class InstallCompleteListener implements StateUpdatedListener {
  public final MainActivity activity;

  public InstallCompleteListener(MainActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onStateUpdate(Object value) {
    // The raw interface delivers the state as Object, so it is cast here.
    InstallState state = (InstallState) value;
    // 11: the update has been downloaded
    if (state.installStatus() == 11) {
      activity.appUpdateManager.completeUpdate();
    }
  }
}
