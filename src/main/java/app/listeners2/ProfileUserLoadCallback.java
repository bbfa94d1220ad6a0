/*
 * Receives the profile user request and posts the outcome to the fragment's view model. postValue
 * can be called from whatever thread Retrofit calls back on. Success stores the user, clears the
 * activity's profileChanged flag and marks LOADED. A network failure or any other status marks
 * ERROR.
 */
package app.listeners2;

import app.ui.list.LoadState;

import com.pridafen.app.data.models.User;
import com.pridafen.app.data.models.Wrappers;
import com.pridafen.app.fragments.ProfileFragment;

public class ProfileUserLoadCallback implements retrofit2.Callback<Wrappers.Single<User>> {
    public final ProfileFragment profileFragment;

    public ProfileUserLoadCallback(ProfileFragment fragment) {
        this.profileFragment = fragment;
    }

    @Override
    public void onFailure(retrofit2.Call<Wrappers.Single<User>> call, Throwable t) {
        this.profileFragment.viewModel.loadState.postValue(LoadState.ERROR);
    }

    @Override
    public void onResponse(retrofit2.Call<Wrappers.Single<User>> call, retrofit2.Response<Wrappers.Single<User>> response) {
        // A null response maps to -1, which falls through to ERROR.
        int status_code = response != null ? response.code() : -1;
        // Only status 200 counts as success; any other code, even another 2xx, sets ERROR.
        if (status_code == 200) {
            // The user is posted before LOADED, so the data is queued ahead of the state change.
            this.profileFragment.viewModel.userState.postValue(response.body().data);
            // Cleared only on success, so a failed load leaves profileChanged as it was.
            this.profileFragment.activityViewModel.profileChanged = false;
            this.profileFragment.viewModel.loadState.postValue(LoadState.LOADED);
            return;
        }
        this.profileFragment.viewModel.loadState.postValue(LoadState.ERROR);
    }
}
