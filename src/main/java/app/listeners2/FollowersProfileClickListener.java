package app.listeners2;

import android.view.View;

import androidx.fragment.app.Fragment;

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
        FollowersFragment.FollowersAdapter adapter = this.adapter;
        User user = this.user;
        // this$0 is the adapter's enclosing fragment. Its activity must be a MainActivity, or the
        // cast below throws.
        Fragment followersFragment = adapter.fragment;
        int id = user.id;
        int defaultValue = FollowersFragment.DEFAULT_VALUE;
        MainActivity activity = (MainActivity) followersFragment.requireActivity();
        activity.showProfile(id);
    }
}
