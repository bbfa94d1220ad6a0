package app.listeners2;

import android.view.View;

import com.pridafen.app.activities.MainActivity;
import com.pridafen.app.data.models.User;
import com.pridafen.app.fragments.FollowersFragment;

/**
 * Opens the profile of a user tapped in the followers list.
 */
public final class FollowersProfileClickListener implements View.OnClickListener {

    public final FollowersFragment.FollowersAdapter adapter;
    public final User user;


    public FollowersProfileClickListener(FollowersFragment.FollowersAdapter adapter, User user) {
        this.adapter = adapter;
        this.user = user;
    }

    @Override
    public final void onClick(View view) {
        // The activity of the adapter's fragment must be a MainActivity, or the cast below throws.
        ((MainActivity) adapter.fragment.requireActivity()).showProfile(user.id);
    }
}
