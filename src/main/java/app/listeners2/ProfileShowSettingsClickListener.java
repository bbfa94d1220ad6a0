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
        ProfileFragment fragment2 = this.fragment;
        // Clicks do nothing until the profile user is loaded.
        if (fragment2.viewModel.userState.getValue() != null) {
            // The result of f1 is cast to MainActivity, so the fragment must be hosted there.
            MainActivity activity = (MainActivity) fragment2.requireActivity();
            ActionOnlyNavDirections action = new ActionOnlyNavDirections(R.id.action_show_setting);
            activity.getNavController().navigate(action);
            // 4 is View.INVISIBLE, so the navigation bar keeps its layout space after navigating.
            activity.navigationBar.setVisibility(4);
            activity.navigationBar.setBackgroundResource(R.color.colorPrimary);
        }
    }
}
