/*
 * Retrofit callback for the wallet's user request. A 200 response posts the returned user, clears
 * the shared needsRefresh flag and reports LOADED. Any other response, a null response or a
 * transport failure reports ERROR.
 */
package app.listeners2;

import com.pridafen.app.data.models.User;
import com.pridafen.app.data.models.Wrappers;
import com.pridafen.app.fragments.WalletFragment;

import app.ui.list.LoadState;

public class WalletCallback implements retrofit2.Callback<Wrappers.Single<User>> {
    public final WalletFragment fragment;

    public WalletCallback(WalletFragment walletFragment) {
        this.fragment = walletFragment;
    }

    @Override
    public void onResponse(retrofit2.Call<Wrappers.Single<User>> call, retrofit2.Response<Wrappers.Single<User>> response) {
        LoadState loadState = LoadState.ERROR;
        // Only 200 counts as success, so other 2xx codes end as ERROR; a null response maps to -1,
        // which fails the check.
        if ((response != null ? response.code() : -1) == 200) {
            fragment.viewModel.userLiveData.postValue(response.body().data);
            fragment.sharedViewModel.needsRefresh = false;
            loadState = LoadState.LOADED;
        }

        fragment.viewModel.stateLiveData.postValue(loadState);
    }

    @Override
    public void onFailure(retrofit2.Call<Wrappers.Single<User>> call, Throwable t) {
        fragment.viewModel.stateLiveData.postValue(LoadState.ERROR);
    }
}
