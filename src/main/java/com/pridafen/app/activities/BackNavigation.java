/*
 * Tracks the resumed activity through the application's lifecycle callbacks, so navigateBack can
 * finish the front screen from code that holds no activity. Until register runs, front stays null
 * and navigateBack does nothing.
 */
package com.pridafen.app.activities;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/** Back navigation for the screens that leave it to this class: finishes the screen in front. */
public final class BackNavigation implements Application.ActivityLifecycleCallbacks {
    /**
     * Null whenever no tracked activity is resumed, such as between one screen's pause and the
     * next one's resume.
     */
    private static Activity front;

    public static void register(Application application) {
        application.registerActivityLifecycleCallbacks(new BackNavigation());
    }

    public static void navigateBack() {
        if (front != null) {
            front.finish();
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        front = activity;
    }

    @Override
    public void onActivityPaused(Activity activity) {
        // Only the activity being paused clears it, so a newer front screen is not dropped.
        if (front == activity) {
            front = null;
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
