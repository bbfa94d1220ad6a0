/*
 * Click listener that asks the Firebase phone login screen to send the verification code again
 * through its sendCode method.
 */
package app.listeners;

import android.view.View;

import com.pridafen.app.activities.PhoneLoginFirebaseActivity;

public final class PhoneLoginRetryClickListener implements View.OnClickListener {

    public final PhoneLoginFirebaseActivity activity;

    public PhoneLoginRetryClickListener(PhoneLoginFirebaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.sendCode();
    }
}
