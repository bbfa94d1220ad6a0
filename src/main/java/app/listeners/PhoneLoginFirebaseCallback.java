/*
 * Receives the Retrofit reply for a Firebase-based phone login. A successful response returns its
 * Token to the caller as an activity result and finishes the screen. A non-2xx reply shows a
 * server error toast, and a network failure closes the progress dialog and shows a connection
 * error.
 */
package app.listeners;

import android.app.Activity;
import android.content.Intent;
import android.widget.Toast;

import com.pridafen.app.R;
import com.pridafen.app.activities.PhoneLoginFirebaseActivity;
import com.pridafen.app.data.models.Token;

public class PhoneLoginFirebaseCallback implements retrofit2.Callback<Token> {
    public final PhoneLoginFirebaseActivity activity;

    public PhoneLoginFirebaseCallback(PhoneLoginFirebaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(retrofit2.Call<Token> call, retrofit2.Response<Token> response) {
        // A null response is treated like an unsuccessful one.
        boolean successful = response != null && response.isSuccessful();

        if (successful) {
            Intent intent = new Intent();
            // The Token body is returned under the "token" extra together with RESULT_OK, so the
            // activity that started this login can read it.
            intent.putExtra("token", response.body());
            activity.setResult(Activity.RESULT_OK, intent);
            activity.finish();
        } else {
            Toast.makeText(activity, R.string.error_server, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onFailure(retrofit2.Call<Token> call, Throwable t) {
        // The dialog may be null or already hidden, so it is dismissed only when it is showing.
        if (activity.progressDialog != null && activity.progressDialog.isShowing()) {
            activity.progressDialog.dismiss();
        }

        Toast.makeText(activity, R.string.error_internet, Toast.LENGTH_SHORT).show();
    }
}
