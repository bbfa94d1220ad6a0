/*
 * Opens a user's profile from a list row. On click, the host activity, cast to MainActivity, is
 * asked to show the profile for the user id captured at construction.
 */
package app.listeners2;

import android.view.View;

import com.pridafen.app.activities.MainActivity;
import com.pridafen.app.data.models.User;

import java.util.Objects;

public final class ProfileClickListener implements View.OnClickListener {
    public final UserListFragment fragment;

    public final User user;


    public ProfileClickListener(UserListFragment fragment, User user) {
        this.fragment = fragment;
        this.user = user;
    }

    @Override
    public final void onClick(View view) {
        // Fails fast with a NullPointerException if the listener was built without a fragment.
        Objects.requireNonNull(fragment);

        int id = user.id;
        // requireActivity throws if the fragment is detached, and the cast needs a MainActivity
        // host.
        MainActivity activity = (MainActivity) fragment.requireActivity();
        activity.showProfile(id);
    }
}
