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
        // Passes false to postFollowEvent; the flag's meaning is defined in ProfileFragment.
        this.profile.postFollowEvent(false);
    }
}
