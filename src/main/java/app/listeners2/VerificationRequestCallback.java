/*
 * Reports the result of a verification request and dismisses its progress HUD. Success shows a
 * confirmation and goes back. A 422 reply shows the first message under errors.document from the
 * JSON error body, or a server-error toast if that body cannot be parsed. Any other reply, and a
 * transport failure, shows an internet-error toast.
 */
package app.listeners2;

import android.widget.Toast;

import com.kaopiz.kprogresshud.KProgressHUD;
import com.pridafen.app.R;
import com.pridafen.app.activities.MainActivity;
import com.pridafen.app.fragments.RequestVerificationFragment;

import okhttp3.ResponseBody;
import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class VerificationRequestCallback implements Callback<ResponseBody> {
    public final RequestVerificationFragment fragment;
    public final KProgressHUD progressDialog;

    public VerificationRequestCallback(RequestVerificationFragment fragment, KProgressHUD progressDialog) {
        this.fragment = fragment;
        this.progressDialog = progressDialog;
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        // Dismissed first, so the HUD is gone whichever branch follows.
        progressDialog.dismiss();

        if (response != null && response.isSuccessful()) {
            Toast.makeText(fragment.requireContext(),
                    R.string.verification_requested,
                    Toast.LENGTH_SHORT).show();

            // The cast needs a MainActivity host; the screen is left only after a success.
            MainActivity activity = (MainActivity) fragment.requireActivity();
            activity.navigateBack();
        } else if (response != null && response.code() == 422) {
            // Only a 422 reply reaches this parsing; other unsuccessful codes go to the final
            // else.
            try {
                // string() reads the whole error body and consumes it, so it can be read only
                // once.
                String json = response.errorBody().string();
                // A body such as {"errors":{"document":["X"]}} shows the toast X; a missing or
                // non-object "errors", or a missing "document" array, ends with no toast at all.
                JSONObject errors = new JSONObject(json).optJSONObject("errors");
                if (errors != null) {
                    JSONArray messages = errors.optJSONArray("document");
                    if (messages != null) {
                        // getString(0) throws on an empty array, and the catch below reports that.
                        String message = messages.getString(0);
                        Toast.makeText(fragment.requireContext(),
                                message,
                                Toast.LENGTH_SHORT).show();
                    }
                }
            } catch (Exception ex) {
                // Reached when the body cannot be read, the JSON is malformed, or the document
                // array is empty.
                Toast.makeText(fragment.requireContext(),
                        R.string.error_server,
                        Toast.LENGTH_SHORT).show();
            }
        } else {
            // Covers a null response and any other unsuccessful code, such as 500.
            Toast.makeText(fragment.requireContext(),
                    R.string.error_internet,
                    Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        Toast.makeText(fragment.requireContext(),
                R.string.error_internet,
                Toast.LENGTH_SHORT).show();

        // Here the HUD is dismissed after the toast is shown, the reverse of onResponse's order.
        progressDialog.dismiss();
    }
}
