/*
 * Loads the wallet user. A 200 response publishes the body's user, clears
 * mainViewModel.needsRefresh and posts LOADED; any other code, a null response or a network
 * failure posts ERROR.
 */
package app.listeners;

import com.pridafen.app.activities.WalletActivity;
import com.pridafen.app.data.models.User;
import com.pridafen.app.data.models.Wrappers;
import app.ui.list.LoadState;

public class WalletBalanceCallback implements retrofit2.Callback<Wrappers.Single<User>> {
  public final WalletActivity activity;

  public WalletBalanceCallback(WalletActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onResponse(retrofit2.Call<Wrappers.Single<User>> call, retrofit2.Response<Wrappers.Single<User>> response) {
    int code = response != null ? response.code() : -1;
    // A null response counts as -1, so it takes the ERROR branch.
    if (code == 200) {
      activity.walletViewModel.user.postValue(response.body().data);
      // Cleared only on success, so after a failed load needsRefresh keeps its previous value.
      activity.mainViewModel.needsRefresh = false;
      activity.walletViewModel.status.postValue(LoadState.LOADED);
    } else {
      activity.walletViewModel.status.postValue(LoadState.ERROR);
    }
  }

  @Override
  public void onFailure(retrofit2.Call<Wrappers.Single<User>> call, Throwable t) {
    activity.walletViewModel.status.postValue(LoadState.ERROR);
  }
}
