/*
 * Leaves the splash screen once the pending dynamic link lookup completes. A pending dynamic link
 * is preferred over the splash intent's own data, and the chosen link is given to the main screen
 * as it starts. On first launch it also records that the intro was shown and starts the first
 * launch screen on top. The splash screen finishes in every case.
 */
package app.listeners;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.dynamiclinks.PendingDynamicLinkData;
import com.pridafen.app.activities.FirstLaunchActivity;
import com.pridafen.app.activities.MainActivity;
import com.pridafen.app.activities.SplashActivity;

public final class SplashDynamicLinkListener implements OnCompleteListener {

    public final SplashActivity activity;

    public SplashDynamicLinkListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete(Task task) {
        Uri data = activity.getIntent().getData();
        // A failed lookup is not treated as an error; the intent's own data, possibly null, is
        // used instead.
        if (task.isSuccessful()) {
            PendingDynamicLinkData pendingLink = (PendingDynamicLinkData) task.getResult();
            if (pendingLink != null) {
                // A dynamic link replaces the intent's own data.
                data = pendingLink.getLink();
            }
        }
        Intent intent = new Intent(activity, MainActivity.class);
        // With no link, the main screen starts without data.
        if (data != null) {
            intent.setData(data);
        }
        activity.startActivity(intent);
        // The flag is saved before the intro starts, so later launches skip the intro even if it
        // is left early.
        if (!f.u.b.Prefs.get().getBoolean("intro_shown", false)) {
            SharedPreferences.Editor editor = f.u.b.Prefs.get().edit();
            editor.putBoolean("intro_shown", true);
            editor.apply();
            // Started after the main screen, so it sits above it and closing it returns to the
            // main screen.
            activity.startActivity(new Intent(activity, FirstLaunchActivity.class));
        }
        activity.finish();
    }
}
