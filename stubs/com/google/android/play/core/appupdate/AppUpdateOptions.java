// Play Core AppUpdateOptions stand-in.
package com.google.android.play.core.appupdate;

public class AppUpdateOptions {
    /**
     * The update type is ignored here.
     */
    public static AppUpdateOptions defaultOptions(int appUpdateType) {
        return new AppUpdateOptions();
    }
}
