package app.listeners2;

import android.view.View;

import androidx.navigation.ActionOnlyNavDirections;

import com.pridafen.app.R;
import com.pridafen.app.activities.MainActivity;
import com.pridafen.app.fragments.ProfileFragment;

public final class ProfileShowSettingsClickListener implements View.OnClickListener {
    public final ProfileFragment fragment;

    public ProfileShowSettingsClickListener(ProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // Clicks do nothing until the profile user is loaded.
        if (fragment.viewModel.userState.getValue() != null) {
            // requireActivity() is cast to MainActivity, so the fragment must be hosted there.
            MainActivity activity = (MainActivity) fragment.requireActivity();
            ActionOnlyNavDirections action = new ActionOnlyNavDirections(R.id.action_show_setting);
            activity.getNavController().navigate(action);
            // INVISIBLE, not GONE, so the navigation bar keeps its layout space after navigating.
            activity.navigationBar.setVisibility(View.INVISIBLE);
            activity.navigationBar.setBackgroundResource(R.color.colorPrimary);
        }
    }
}
