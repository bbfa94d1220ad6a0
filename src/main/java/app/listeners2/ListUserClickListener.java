package app.listeners2;

import android.view.View;

import androidx.fragment.app.Fragment;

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
        SearchUsersFragment.UserAdapter adapter = this.adapter;
        User user = this.user;
        // this$0 is the fragment enclosing the adapter. Its activity must be a MainActivity, or
        // the cast throws.
        Fragment fragment = adapter.fragment;
        int id = user.id;
        int defaultPosition = SearchUsersFragment.defaultPosition;
        ((MainActivity) fragment.requireActivity()).showProfile(id);
    }
}
