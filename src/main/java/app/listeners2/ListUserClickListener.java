package app.listeners2;

import android.view.View;

import com.pridafen.app.activities.MainActivity;
import com.pridafen.app.data.models.User;

/**
 * Opens the profile of a user tapped in the search results.
 */
public final class ListUserClickListener implements View.OnClickListener {
    public final SearchUsersFragment.UserAdapter adapter;
    public final User user;

    public ListUserClickListener(SearchUsersFragment.UserAdapter adapter, User user) {
        this.adapter = adapter;
        this.user = user;
    }

    @Override
    public final void onClick(View view) {
        // The activity of the adapter's fragment must be a MainActivity, or the cast throws.
        ((MainActivity) adapter.fragment.requireActivity()).showProfile(user.id);
    }
}
