package app.listeners2;

import com.pridafen.app.data.models.User;
import com.pridafen.app.data.models.Wrappers;
import com.pridafen.app.fragments.WalletFragment;

import app.ui.list.LoadState;

public class WalletCallback implements s.f_2<Wrappers.Single<User>> {
    public final WalletFragment fragment;

    public WalletCallback(WalletFragment walletFragment) {
        this.fragment = walletFragment;
    }

    @Override
    public void b(s.d_2<Wrappers.Single<User>> call, s.a0<Wrappers.Single<User>> response) {
        LoadState loadState = LoadState.ERROR;
        // Only HTTP 200 counts as success, and a null response reads as -1. needsRefresh is
        // cleared only on success.
        if ((response != null ? response.a.j : -1) == 200) {
            fragment.viewModel.user.i(response.b.data);
            fragment.sharedViewModel.needsRefresh = false;
            loadState = LoadState.LOADED;
        }

        fragment.viewModel.state.i(loadState);
    }

    @Override
    public void a(s.d_2<Wrappers.Single<User>> call, Throwable t) {
        fragment.viewModel.state.i(LoadState.ERROR);
    }
}
