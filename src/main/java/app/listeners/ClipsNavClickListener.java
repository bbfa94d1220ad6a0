/*
 * Sends the user to the clips destination when the attached view is clicked.
 */
package app.listeners;

import android.view.View;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavController;

import com.pridafen.app.R;

public final class ClipsNavClickListener implements View.OnClickListener {
    public final NavController navController;

    public ClipsNavClickListener(final NavController navController) {
        this.navController = navController;
    }

    @Override
    public final void onClick(View v) {
        // ActionOnlyNavDirections carries only the action id and passes no arguments.
        navController.navigate(new ActionOnlyNavDirections(R.id.action_goto_clips));
    }
}
