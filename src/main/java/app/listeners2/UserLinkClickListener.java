/*
 * Click handler for one link icon on a profile: it hands the link's url to MainActivity.openLink
 * with null and false as the other arguments, so the fragment's host activity must be a
 * MainActivity.
 */
package app.listeners2;

import android.view.View;

import com.pridafen.app.activities.MainActivity;
import com.pridafen.app.data.models.User;
import com.pridafen.app.fragments.ProfileFragment;

/** A social link icon on a profile: opens the link. */
public final class UserLinkClickListener implements View.OnClickListener {
    public final ProfileFragment fragment;
    public final User.UserLink link;

    public UserLinkClickListener(ProfileFragment fragment, User.UserLink link) {
        this.fragment = fragment;
        this.link = link;
    }

    @Override
    public void onClick(View view) {
        ((MainActivity) fragment.requireActivity()).openLink(link.url, null, false);
    }
}
