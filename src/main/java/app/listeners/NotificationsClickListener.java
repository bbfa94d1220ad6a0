/*
 * Navigates to the notifications destination by handing the NavController an argument-free action,
 * action_goto_notifications, on each click.
 */
package app.listeners;

import android.view.View;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavController;

import com.pridafen.app.R;

public final class NotificationsClickListener implements View.OnClickListener {
  public final NavController navController;

  @Override
  public final void onClick(View view) {
    // The action id must be reachable from the current destination, or navigate throws.
    navController.navigate(new ActionOnlyNavDirections(R.id.action_goto_notifications));
  }

  public NotificationsClickListener(NavController navController) {
    super();
    this.navController = navController;
  }
}
