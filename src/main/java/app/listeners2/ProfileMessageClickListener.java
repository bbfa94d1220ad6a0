/*
 * Opens a direct message from a profile only when the fragment's activityViewModel reports a
 * logged-in user. Otherwise a short toast shows the login-required text, and nothing is opened.
 */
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
        // Logged-out users get a short toast instead of a direct message.
        if (fragment.activityViewModel.loggedIn) {
            fragment.openDirectMessage();
        } else {
            Toast.makeText(fragment.requireContext(), R.string.login_required_message, Toast.LENGTH_SHORT).show();
        }
    }
}
