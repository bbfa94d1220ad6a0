/*
 * Retrofit callback for the discover screen's paginated challenge request. A successful response
 * posts its data list to the fragment's view model and then sets the load state to LOADED. An
 * unsuccessful or null response, or a transport failure, sets it to ERROR.
 */
package app.listeners2;

import com.pridafen.app.data.models.Challenge;
import com.pridafen.app.data.models.Wrappers;
import com.pridafen.app.fragments.DiscoverFragment;

import app.ui.list.LoadState;

import java.util.List;

public class ChallengesCallback implements retrofit2.Callback<Wrappers.Paginated<Challenge>> {
    public final DiscoverFragment fragment;

    public ChallengesCallback(DiscoverFragment discoverFragment) {
        this.fragment = discoverFragment;
    }

    @Override
    public void onResponse(retrofit2.Call<Wrappers.Paginated<Challenge>> call, retrofit2.Response<Wrappers.Paginated<Challenge>> response) {
        LoadState loadState;

        if (response != null && response.isSuccessful()) {
            List<Challenge> challenges = response.body().data;
            fragment.viewModel.challenges.postValue(challenges);
            loadState = LoadState.LOADED;
        } else {
            loadState = LoadState.ERROR;
        }
        // postValue hands both values to the main thread, so this may run off it; the list is
        // posted before the state.
        fragment.viewModel.loadState.postValue(loadState);
    }

    @Override
    public void onFailure(retrofit2.Call<Wrappers.Paginated<Challenge>> call, Throwable t) {
        fragment.viewModel.loadState.postValue(LoadState.ERROR);
    }

}
