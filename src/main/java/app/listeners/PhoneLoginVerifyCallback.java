/*
 * Retrofit callback for the OTP verification call. Both paths close the progress dialog first. A
 * 2xx result hands the Token back to the caller, a 422 has its error body parsed as JSON for
 * showErrors, and any other status or a network failure shows a toast.
 */
package app.listeners;

import android.app.Activity;
import android.content.Intent;
import android.widget.Toast;

import com.kaopiz.kprogresshud.KProgressHUD;
import com.pridafen.app.R;
import com.pridafen.app.activities.PhoneLoginServerActivity;
import com.pridafen.app.data.models.Token;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/** Answer to the OTP login: a token ends the screen with RESULT_OK and the "token" extra; 422 shows the field errors. */
public class PhoneLoginVerifyCallback implements Callback<Token> {
    public final PhoneLoginServerActivity activity;
    public final KProgressHUD progressDialog;

    public PhoneLoginVerifyCallback(PhoneLoginServerActivity activity, KProgressHUD progressDialog) {
        this.activity = activity;
        this.progressDialog = progressDialog;
    }

    @Override
    public void onResponse(Call<Token> call, Response<Token> response) {
        progressDialog.dismiss();
        if (response.isSuccessful()) {
            // The caller gets the Token from its activity result under the "token" key.
            activity.setResult(Activity.RESULT_OK, new Intent().putExtra("token", response.body()));
            activity.finish();
        } else if (response.code() == 422) {
            try {
                // string() reads the error body once. If it is null or not valid JSON, the
                // exception is dropped and the screen shows nothing more for that 422.
                PhoneLoginServerActivity.showErrors(activity, new JSONObject(response.errorBody().string()));
            } catch (Exception ignored) {
            }
        } else {
            // Any other failing status, such as 401 or 500, gets the generic server error.
            Toast.makeText(activity, R.string.error_server, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onFailure(Call<Token> call, Throwable t) {
        progressDialog.dismiss();
        // Reached when the request never got a response, for example no connection or a timeout.
        Toast.makeText(activity, R.string.error_internet, Toast.LENGTH_SHORT).show();
    }
}
