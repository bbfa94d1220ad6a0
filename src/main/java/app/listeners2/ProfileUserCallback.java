/*
 * Receives the result of loading the user for the profile editor and writes it into the fragment's
 * view model. A successful response stores the user and sets the load state to LOADED. Anything
 * else, including a network failure, sets it to ERROR.
 */
package app.listeners2;

import com.pridafen.app.data.models.User;
import com.pridafen.app.data.models.Wrappers;
import com.pridafen.app.fragments.ProfileEditorFragment;
import app.ui.list.LoadState;

public class ProfileUserCallback implements retrofit2.Callback<Wrappers.Single<User>> {

    public final ProfileEditorFragment fragment;

    public ProfileUserCallback(ProfileEditorFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(retrofit2.Call<Wrappers.Single<User>> call, retrofit2.Response<Wrappers.Single<User>> response) {
        // ERROR is the default, so any unsuccessful HTTP status ends in the error state.
        LoadState state = LoadState.ERROR;
        if (response != null && response.isSuccessful()) {
            User user = response.body().data;
            // The user is set before the load state, so observers that react to LOADED already
            // find the user in place.
            fragment.viewModel.user.setValue(user);
            state = LoadState.LOADED;
        }

        fragment.viewModel.loadState.setValue(state);
    }

    @Override
    public void onFailure(retrofit2.Call<Wrappers.Single<User>> call, Throwable t) {

        fragment.viewModel.loadState.setValue(LoadState.ERROR);
    }
}
