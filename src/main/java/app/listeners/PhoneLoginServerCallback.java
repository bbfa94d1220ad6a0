/*
 * Handles the server's reply to a request to send a one-time code. On 200 it posts userExists and
 * otpSent to the view model, which reveals the code and name fields. On 422 it passes the error
 * body to showErrors. Any other outcome shows a connection error. In every case the progress
 * dialog is closed.
 */
package app.listeners;

import android.widget.Toast;

import com.kaopiz.kprogresshud.KProgressHUD;
import com.pridafen.app.R;
import com.pridafen.app.activities.PhoneLoginServerActivity;
import com.pridafen.app.data.models.Exists;

import org.json.JSONObject;

public class PhoneLoginServerCallback implements retrofit2.Callback<Exists> {
    public final PhoneLoginServerActivity activity;
    public final KProgressHUD progressDialog;

    public PhoneLoginServerCallback(PhoneLoginServerActivity activity, final KProgressHUD progressDialog) {
        this.activity = activity;
        this.progressDialog = progressDialog;
    }

    @Override
    public void onResponse(retrofit2.Call<Exists> call, retrofit2.Response<Exists> response) {
        // -1 means no toast. The 422 path leaves it at -1 because its messages are shown on the
        // fields.
        int resId = -1;
        // A null response maps to -1, which takes the connection-error branch.
        int statusCode = response != null ? response.code() : -1;

        if (statusCode == 200) {
            boolean exists = response.body().exists;
            // postValue hands the values to the main thread rather than setting them at once.
            activity.viewModel.userExists.postValue(exists);
            activity.viewModel.otpSent.postValue(true);
            resId = R.string.login_otp_sent;
        } else {
            // 422 carries field validation errors in the body.
            if (statusCode == 422) {
                try {
                    // The error body is parsed as JSON. A body that cannot be read or parsed is
                    // dropped, and in that case no message appears.
                    PhoneLoginServerActivity.showErrors(activity, new JSONObject(response.errorBody().string()));
                } catch (Exception ignore) {
                }
            } else {
                resId = R.string.error_internet;
            }
        }

        if (resId != -1) {
            Toast.makeText(activity, resId, Toast.LENGTH_SHORT).show();
        }

        // Dismissed on every response path, after any toast.
        progressDialog.dismiss();
    }

    @Override
    public void onFailure(retrofit2.Call<Exists> call, Throwable t) {
        Toast.makeText(activity, R.string.error_internet, Toast.LENGTH_SHORT).show();
        progressDialog.dismiss();
    }
}
