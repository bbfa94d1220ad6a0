/*
 * Continues from the splash screen after the user request by calling checkAdsThenNavigate on every
 * outcome: success, error code or network failure.
 */
package app.listeners;

import com.pridafen.app.activities.SplashActivity;
import com.pridafen.app.data.models.User;
import com.pridafen.app.data.models.Wrappers;

public class SplashUserCallback implements retrofit2.Callback<Wrappers.Single<User>> {
  public final SplashActivity activity;

  public SplashUserCallback(SplashActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onResponse(retrofit2.Call<Wrappers.Single<User>> call, retrofit2.Response<Wrappers.Single<User>> response) {
    // A null response counts as -1, which matches no handled code.
    int code = response != null ? response.code() : -1;
    // Only a 401 passes the "server_token" key to f.u.b.Prefs.remove before navigating.
    if (code == 401) {
      f.u.b.Prefs.remove("server_token");
    }

    // Called after the 401 handling, so the key removal happens before navigation begins.
    activity.checkAdsThenNavigate();
  }

  @Override
  public void onFailure(retrofit2.Call<Wrappers.Single<User>> call, Throwable t) {
    activity.checkAdsThenNavigate();
  }
}
