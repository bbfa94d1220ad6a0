/*
 * Callback for sending a report. The progress dialog closes first on every outcome. Success
 * finishes ReportActivity. A 422 body's errors object becomes a field-to-message map posted to the
 * view model. Other statuses and network failures show toasts.
 */
package app.listeners;

import android.widget.Toast;

import com.kaopiz.kprogresshud.KProgressHUD;
import com.pridafen.app.R;
import com.pridafen.app.activities.ReportActivity;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/** Answer to a report: a sent report closes the screen; 422 shows the first error of each field. */
public class ReportCallback implements Callback<ResponseBody> {
    public final ReportActivity activity;
    public final KProgressHUD progressDialog;

    public ReportCallback(ReportActivity activity, KProgressHUD progressDialog) {
        this.activity = activity;
        this.progressDialog = progressDialog;
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        progressDialog.dismiss();
        if (response.isSuccessful()) {
            activity.finish();
        } else if (response.code() == 422) {
            try {
                // For a body {"errors":{"reason":["Required","Too short"]}}, the map becomes
                // {reason=Required}, because only index 0 of each array is kept.
                JSONObject errors = new JSONObject(response.errorBody().string()).getJSONObject("errors");
                HashMap<String, String> messages = new HashMap<>();
                for (Iterator<String> keys = errors.keys(); keys.hasNext(); ) {
                    String key = keys.next();
                    messages.put(key, errors.getJSONArray(key).getString(0));
                }
                // postValue may be called from any thread, and observers receive the map on the
                // main thread.
                activity.viewModel.errors.postValue(messages);
            } catch (Exception ignored) {
            }
        } else {
            // Any other failing status gets the generic server error and the screen stays open.
            Toast.makeText(activity, R.string.error_server, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        progressDialog.dismiss();
        Toast.makeText(activity, R.string.error_internet, Toast.LENGTH_SHORT).show();
    }
}
