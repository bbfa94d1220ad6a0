package app.listeners2;

import android.view.View;

import com.pridafen.app.fragments.ProfileFragment;

public final class ProfileFollowersClickListener implements View.OnClickListener {
    public final ProfileFragment profile;

    public ProfileFollowersClickListener(ProfileFragment profileFragment) {
        this.profile = profileFragment;
    }

    @Override
    public final void onClick(View view) {
        // Passes false to showFollowers: the user's followers, not whom they follow.
        this.profile.showFollowers(false);
    }
}
