/*
 * Validates the entered one-time code and, if present, signs in with a phone credential built from
 * the activity's verification id and that code. Otherwise it posts field errors to the view model
 * for the UI to show.
 */
package app.listeners;

import android.text.TextUtils;
import android.view.View;

import com.google.firebase.auth.PhoneAuthProvider;
import com.pridafen.app.R;
import com.pridafen.app.activities.PhoneLoginFirebaseActivity;

import java.util.HashMap;

public final class PhoneVerifyClickListener implements View.OnClickListener {

    public final PhoneLoginFirebaseActivity activity;

    public PhoneVerifyClickListener(final PhoneLoginFirebaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Reset errors
        activity.viewModel.errors.setValue(null);
        // Errors build up in a fresh map; an empty map means every check passed.
        final HashMap<String, String> errors = new HashMap<String, String>();
        // Check for a valid OTP
        if (TextUtils.isEmpty(activity.viewModel.otp)) {
            errors.put("otp", activity.getString(R.string.error_field_required));
        }
        // With a non-empty OTP the credential pairs the stored verificationId with the typed code.
        if (errors.isEmpty()) {
            activity.signIn(PhoneAuthProvider.getCredential(
                    activity.verificationId, activity.viewModel.otp));
        } else {
            // One or more errors found, notify the UI
            activity.viewModel.errors.setValue(errors);
        }
    }

}
