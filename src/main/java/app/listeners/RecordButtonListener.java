/*
 * Gate for the record button: a logged-in user gets RecorderActivity started, and anyone else gets
 * the login sheet.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.pridafen.app.activities.MainActivity;
import com.pridafen.app.activities.RecorderActivity;

public final class RecordButtonListener implements View.OnClickListener {
  public final MainActivity activity;

  @Override
  public final void onClick(View view) {
    // loggedIn is read at click time, so logging in later enables recording without binding this
    // listener again.
    if (activity.viewModel.loggedIn) {
      activity.startActivity(new Intent(activity, RecorderActivity.class));
    } else {
      activity.showLoginSheet();
    }
  }

  public RecordButtonListener(MainActivity activity) {
    super();
    this.activity = activity;
  }
}
