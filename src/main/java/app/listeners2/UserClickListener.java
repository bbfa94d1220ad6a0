/*
 * Click handler for a user in the Discover TopKalaakarAdapter. It asks the hosting MainActivity to
 * show that user's profile by id.
 */
package app.listeners2;

import android.view.View;

import com.pridafen.app.activities.MainActivity;
import com.pridafen.app.data.models.User;
import com.pridafen.app.fragments.DiscoverFragment;

public final class UserClickListener implements View.OnClickListener {
    public final DiscoverFragment.TopKalaakarAdapter adapter;
    public final User user;

    public UserClickListener(DiscoverFragment.TopKalaakarAdapter topKalaakarAdapter, User user) {
        this.adapter = topKalaakarAdapter;
        this.user = user;
    }

    /**
     * The clicked view is not read; the user is fixed when the listener is built for its row.
     */
    @Override
    public final void onClick(View view) {
        ((MainActivity) adapter.fragment.requireActivity()).showProfile(user.id);
    }
}
