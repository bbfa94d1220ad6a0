// Play Core AppUpdateManager stand-in: answers "no update available"; completeUpdate has nothing to do.
package com.google.android.play.core.appupdate;

import android.app.Activity;

import com.google.android.play.core.listener.StateUpdatedListener;
import com.google.android.play.core.tasks.Task;

public class AppUpdateManager {
    public Task<AppUpdateInfo> getAppUpdateInfo() {
        return new Task<>(new AppUpdateInfo());
    }

    public void registerListener(StateUpdatedListener listener) {
    }

    public boolean startUpdateFlowForResult(AppUpdateInfo info, int appUpdateType, Activity activity, int requestCode) {
        return false;
    }

    public void completeUpdate() {
    }
}
