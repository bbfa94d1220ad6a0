/*
 * Retrofit callback for saving the profile. Success flags the shared view model and navigates
 * back. Status 422 shows the server's validation errors on the form. Every outcome dismisses the
 * progress HUD.
 */
package app.listeners2;

import com.kaopiz.kprogresshud.KProgressHUD;
import com.pridafen.app.activities.MainActivity;
import com.pridafen.app.fragments.ProfileEditorFragment;

import org.json.JSONObject;

public class ProfileUpdateCallbackWithError implements retrofit2.Callback<okhttp3.ResponseBody> {
    public final KProgressHUD progress;
    public final ProfileEditorFragment fragment;

    public ProfileUpdateCallbackWithError(ProfileEditorFragment profileEditorFragment, KProgressHUD progress) {
        this.fragment = profileEditorFragment;
        this.progress = progress;
    }

    @Override
    public void onFailure(retrofit2.Call<okhttp3.ResponseBody> call, Throwable th) {
        this.progress.dismiss();
    }

    @Override
    public void onResponse(retrofit2.Call<okhttp3.ResponseBody> call, retrofit2.Response<okhttp3.ResponseBody> response) {
        if (response != null) {
            if (response.isSuccessful()) {
                // Set before navigating back, so anything that reads the shared view model after
                // the back step sees the change.
                this.fragment.sharedViewModel.profileChanged = true;
                ((MainActivity) this.fragment.requireActivity()).navigateBack();
            } else if (response.code() == 422) {
                try {
                    // string() reads the whole error body; if it is not valid JSON, the JSONObject
                    // constructor throws and the catch drops it.
                    String body = response.errorBody().string();
                    ProfileEditorFragment.showErrors(this.fragment, new JSONObject(body));
                } catch (Exception e) {
                    // An unreadable error body is ignored
                }
            }
        }
        // The progress is dismissed whatever the response, and also on failure.
        this.progress.dismiss();
    }
}
