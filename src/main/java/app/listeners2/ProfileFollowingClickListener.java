package app.listeners2;

import android.view.View;

import com.pridafen.app.fragments.ProfileFragment;

/**
 * Click handler that calls showFollowers(true) on the profile fragment it was built with; the
 * clicked view is ignored.
 */
public final class ProfileFollowingClickListener implements View.OnClickListener {
    public final ProfileFragment fragment;

    public ProfileFollowingClickListener(ProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        fragment.showFollowers(true);
    }
}
