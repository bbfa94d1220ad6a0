package app.listeners;

import com.pridafen.app.activities.SuggestionsActivity;

/**
 * Holds no state. The activity argument is not stored.
 */
public class SuggestionsCallback implements s.f_2<o.l0> {
  public SuggestionsCallback(SuggestionsActivity activity) {
  }

  @Override
  public void b(s.d_2<o.l0> call, s.a0<o.l0> response) {
    int code = response != null ? response.a.j : -1;
  }

  @Override
  public void a(s.d_2<o.l0> call, Throwable t) {
  }
}
