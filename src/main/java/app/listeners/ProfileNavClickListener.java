/*
 * Routes a profile tab click. A logged-in user is taken to the profile destination through the
 * given navigation controller; anyone else gets the activity's login sheet instead. The login flag
 * is read on each click, so a login made after the listener is built takes effect at once.
 */
package app.listeners;

import android.view.View;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavController;

import com.pridafen.app.R;
import com.pridafen.app.activities.MainActivity;

public final class ProfileNavClickListener implements View.OnClickListener {

    public final MainActivity activity;
    public final NavController navController;

    public ProfileNavClickListener(MainActivity activity, NavController navController) {
        this.activity = activity;
        this.navController = navController;
    }


    @Override
    public void onClick(View v) {
        if (activity.viewModel.loggedIn) {
            navController.navigate(new ActionOnlyNavDirections(R.id.action_goto_profile));
        } else {
            activity.showLoginSheet();
        }
    }
}
