/*
 * Opens the search screen from the discover screen by sending an action-only navigation through
 * the host MainActivity's NavController.
 */
package app.listeners2;

import android.view.View;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavController;

import com.pridafen.app.R;
import com.pridafen.app.activities.MainActivity;
import com.pridafen.app.fragments.DiscoverFragment;

public final class SearchNavigationClickListener implements View.OnClickListener {

    public final DiscoverFragment fragment;

    public SearchNavigationClickListener(DiscoverFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        MainActivity activity = (MainActivity) fragment.requireActivity();
        // ActionOnlyNavDirections carries no arguments, so the search destination receives nothing
        // from this screen.
        ActionOnlyNavDirections action = new ActionOnlyNavDirections(R.id.action_show_search);
        NavController controller = activity.getNavController();
        controller.navigate(action);
    }
}
