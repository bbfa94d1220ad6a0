package app.listeners;

import com.pridafen.app.activities.WalletActivity;
import com.pridafen.app.data.models.User;
import com.pridafen.app.data.models.Wrappers;
import app.ui.list.LoadState;

public class WalletBalanceCallback implements s.f_2<Wrappers.Single<User>> {
  public final WalletActivity activity;

  public WalletBalanceCallback(WalletActivity activity) {
    this.activity = activity;
  }

  @Override
  public void b(s.d_2<Wrappers.Single<User>> call, s.a0<Wrappers.Single<User>> response) {
    int code = response != null ? response.a.j : -1;
    // Only 200 counts as success. Any other code, or a null response (-1), sets ERROR.
    if (code == 200) {
      // The user is published before LOADED. needsRefresh is cleared only on success.
      activity.walletViewModel.user.i(response.b.data);
      activity.mainViewModel.needsRefresh = false;
      activity.walletViewModel.loadState.i(LoadState.LOADED);
    } else {
      activity.walletViewModel.loadState.i(LoadState.ERROR);
    }
  }

  @Override
  public void a(s.d_2<Wrappers.Single<User>> call, Throwable t) {
    activity.walletViewModel.loadState.i(LoadState.ERROR);
  }
}
