/*
 * Leaves the suggestions screen for MainActivity. It starts a new MainActivity, then finishes the
 * suggestions activity so that back does not return to it.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.pridafen.app.activities.MainActivity;
import com.pridafen.app.activities.SuggestionsActivity;

public final class SuggestionsBackListener implements View.OnClickListener {
  public final SuggestionsActivity activity;

  @Override
  public final void onClick(View view) {
    activity.startActivity(new Intent(activity, MainActivity.class));
    activity.finish();
  }

  public SuggestionsBackListener(SuggestionsActivity activity) {
    super();
    this.activity = activity;
  }
}
