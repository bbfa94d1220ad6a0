package app.listeners2;

import com.pridafen.app.data.models.User;
import com.pridafen.app.data.models.Wrappers;
import com.pridafen.app.fragments.ProfileEditorFragment;
import app.ui.list.LoadState;

public class ProfileUserCallback implements s.f_2<Wrappers.Single<User>> {

    public final ProfileEditorFragment fragment;

    public ProfileUserCallback(ProfileEditorFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void b(s.d_2<Wrappers.Single<User>> call, s.a0<Wrappers.Single<User>> response) {
        // The state defaults to ERROR so an unsuccessful or null response still ends loading.
        LoadState state = LoadState.ERROR;
        if (response != null && response.a()) {
            User user = response.b.data;
            // The user is set before LOADED, so state observers find the data already present.
            fragment.viewModel.user.k(user);
            state = LoadState.LOADED;
        }

        fragment.viewModel.loadState.k(state);
    }

    @Override
    public void a(s.d_2<Wrappers.Single<User>> call, Throwable t) {

        // Network failures also end loading as ERROR.
        fragment.viewModel.loadState.k(LoadState.ERROR);
    }
}
