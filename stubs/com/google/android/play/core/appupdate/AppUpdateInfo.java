// Play Core AppUpdateInfo stand-in: no update is ever available.
package com.google.android.play.core.appupdate;

public class AppUpdateInfo {
    /** 1 = UPDATE_NOT_AVAILABLE. */
    public int updateAvailability() {
        return 1;
    }

    public boolean isUpdateTypeAllowed(AppUpdateOptions options) {
        return false;
    }
}
