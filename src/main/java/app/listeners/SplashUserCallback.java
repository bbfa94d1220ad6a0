package app.listeners;

import com.pridafen.app.activities.SplashActivity;
import com.pridafen.app.data.models.User;
import com.pridafen.app.data.models.Wrappers;

/**
 * All outcomes, including a null response (code -1) or a failed call, end in checkAdsThenNavigate.
 */
public class SplashUserCallback implements s.f_2<Wrappers.Single<User>> {
  public final SplashActivity activity;

  public SplashUserCallback(SplashActivity activity) {
    this.activity = activity;
  }

  @Override
  public void b(s.d_2<Wrappers.Single<User>> call, s.a0<Wrappers.Single<User>> response) {
    int code = response != null ? response.a.j : -1;
    // Only a 401 passes the "server_token" key to f.u.b.r_2.p before navigating.
    if (code == 401) {
      f.u.b.r_2.p("server_token");
    }

    activity.checkAdsThenNavigate();
  }

  @Override
  public void a(s.d_2<Wrappers.Single<User>> call, Throwable t) {
    activity.checkAdsThenNavigate();
  }
}
