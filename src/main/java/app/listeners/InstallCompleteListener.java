package app.listeners;

import com.google.android.play.core.install.InstallState;
import com.pridafen.app.activities.MainActivity;

public final class InstallCompleteListener implements f.n.b.g.a.f.a {
  public final MainActivity activity;

  public InstallCompleteListener(MainActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void a(Object value) {
    // The value must be an InstallState, or the cast throws ClassCastException.
    InstallState state = (InstallState) value;
    // 11: the update has been downloaded
    if (state.c() == 11) {
      // Every other install state is ignored.
      activity.updateManager.a();
    }
  }
}
