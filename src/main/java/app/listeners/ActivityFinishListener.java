/*
 * Ends the PhoneLoginActivity it was built with whenever the clicked view is tapped.
 */
package app.listeners;

import android.view.View;

public final class ActivityFinishListener implements View.OnClickListener {

    public final PhoneLoginActivity activity;

    public ActivityFinishListener(final PhoneLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.finish();
    }

}
