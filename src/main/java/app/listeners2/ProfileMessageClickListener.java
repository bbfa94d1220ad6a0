package app.listeners2;

import android.view.View;
import android.widget.Toast;

import com.pridafen.app.R;
import com.pridafen.app.fragments.ProfileFragment;

public final class ProfileMessageClickListener implements View.OnClickListener {
    public final ProfileFragment fragment;

    public ProfileMessageClickListener(ProfileFragment profileFragment) {
        this.fragment = profileFragment;
    }

    @Override
    public final void onClick(View view) {
        ProfileFragment profileFragment = this.fragment;
        // Logged-out users get a short toast (0 = LENGTH_SHORT) instead of a direct message.
        if (profileFragment.activityViewModel.loggedIn) {
            profileFragment.openDirectMessage();
        } else {
            Toast.makeText(profileFragment.requireContext(), R.string.login_required_message, 0).show();
        }
    }
}
