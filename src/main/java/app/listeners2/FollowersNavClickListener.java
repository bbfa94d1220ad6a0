package app.listeners2;

import android.view.View;

import com.pridafen.app.activities.MainActivity;
import com.pridafen.app.fragments.FollowersFragment;

/**
 * Click handler that calls navigateBack(); the cast throws ClassCastException unless
 * requireActivity() returns a MainActivity.
 */
public final class FollowersNavClickListener implements View.OnClickListener {
    public final FollowersFragment followersFragment;

    public FollowersNavClickListener(FollowersFragment followersFragment) {
        this.followersFragment = followersFragment;
    }

    @Override
    public final void onClick(View view) {
        ((MainActivity)this.followersFragment.requireActivity()).navigateBack();
    }
}
