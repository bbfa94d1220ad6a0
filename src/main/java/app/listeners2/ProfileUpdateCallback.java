/*
 * Retrofit callback for a profile save. On a successful response it clears the pending photo in
 * the editor's view model and refreshes the fragment, then dismisses the progress HUD. Failures
 * and error statuses only dismiss the HUD.
 */
package app.listeners2;

import com.kaopiz.kprogresshud.KProgressHUD;
import com.pridafen.app.fragments.ProfileEditorFragment;

public class ProfileUpdateCallback implements retrofit2.Callback<okhttp3.ResponseBody> {
    public final KProgressHUD progress;
    public final ProfileEditorFragment fragment;

    public ProfileUpdateCallback(ProfileEditorFragment profileEditorFragment, KProgressHUD progress) {
        this.fragment = profileEditorFragment;
        this.progress = progress;
    }

    @Override
    public void onFailure(retrofit2.Call<okhttp3.ResponseBody> call, Throwable th) {
        this.progress.dismiss();
    }

    @Override
    public void onResponse(retrofit2.Call<okhttp3.ResponseBody> call, retrofit2.Response<okhttp3.ResponseBody> response) {
        if (response != null && response.isSuccessful()) {
            // Cleared before refresh() runs, so refresh() sees no photo.
            this.fragment.viewModel.photo = null;
            this.fragment.refresh();
        }
        // The progress is dismissed on success, on error status and on failure alike.
        this.progress.dismiss();
    }
}
