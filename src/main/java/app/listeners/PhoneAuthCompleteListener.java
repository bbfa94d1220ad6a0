/*
 * Completes a phone sign-in attempt. On success it requests the signed-in user's ID token and
 * passes both the activity and this sign-in task to PhoneLoginCompleteListener. On failure it
 * closes the progress dialog and reports an invalid OTP through the view model's error map.
 */
package app.listeners;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthResult;
import com.pridafen.app.R;
import com.pridafen.app.activities.PhoneLoginFirebaseActivity;

import java.util.HashMap;

public final class PhoneAuthCompleteListener implements OnCompleteListener<AuthResult> {

    public final PhoneLoginFirebaseActivity activity;

    public PhoneAuthCompleteListener(final PhoneLoginFirebaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete(Task<AuthResult> task) {
        if (task.isSuccessful()) {
            // getIdToken(false) does not force a token refresh; the follow-up listener is bound to
            // the activity's lifecycle.
            task.getResult().getUser().getIdToken(false)
                    .addOnCompleteListener(activity, new PhoneLoginCompleteListener(activity, task));
        } else {
            // The dialog may not exist or may already be hidden, so both are checked before
            // dismissing.
            if (activity.progressDialog != null && activity.progressDialog.isShowing()) {
                activity.progressDialog.dismiss();
            }
            final HashMap<String, String> errors = new HashMap<String, String>();
            // Errors are keyed by field name, so "otp" attaches the message to the code input.
            errors.put("otp", activity.getString(R.string.error_invalid_otp));
            activity.viewModel.errors.setValue(errors);
        }
    }

}
