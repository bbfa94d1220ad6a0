package app.listeners2;

import com.pridafen.app.data.models.Challenge;
import com.pridafen.app.data.models.Wrappers;
import com.pridafen.app.fragments.DiscoverFragment;

import app.ui.list.LoadState;

import java.util.List;

public class ChallengesCallback implements s.f_2<Wrappers.Paginated<Challenge>> {
    public final DiscoverFragment fragment;

    public ChallengesCallback(DiscoverFragment discoverFragment) {
        this.fragment = discoverFragment;
    }

    @Override
    public void b(s.d_2<Wrappers.Paginated<Challenge>> call, s.a0<Wrappers.Paginated<Challenge>> response) {
        if (response != null) {
            int code = response.a.j;
        }
        LoadState loadState;

        // Only a successful response replaces the challenges. A null or failed response only sets
        // ERROR, and the previous list stays.
        if (response != null && response.a()) {
            List<Challenge> challenges = response.b.data;
            fragment.viewModel.challenges.i(challenges);
            loadState = LoadState.LOADED;
        } else {
            loadState = LoadState.ERROR;
        }
        // The state is set after the list, so the list is already updated when LOADED is set.
        fragment.viewModel.challengesState.i(loadState);
    }

    @Override
    public void a(s.d_2<Wrappers.Paginated<Challenge>> call, Throwable t) {
        // A transport failure sets ERROR and leaves the list untouched.
        fragment.viewModel.challengesState.i(LoadState.ERROR);
    }

}
