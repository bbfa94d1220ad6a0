/*
 * Handles a click on the profile avatar: if the profile view model holds a user with a non-empty
 * photo, asks the hosting MainActivity to show it as a PhotoItem built from "@" plus the username
 * and the parsed photo URI; otherwise the click does nothing.
 */
package app.listeners2;

import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import app.PhotoItem;

import com.pridafen.app.activities.MainActivity;
import com.pridafen.app.data.models.User;
import com.pridafen.app.fragments.ProfileFragment;

public final class AvatarShareClickListener implements View.OnClickListener {
    public final ProfileFragment fragment;

    public AvatarShareClickListener(ProfileFragment profileFragment) {
        this.fragment = profileFragment;
    }

    @Override
    public final void onClick(View view) {
        User user = fragment.viewModel.userState.getValue();
        if (user != null && !TextUtils.isEmpty(user.photo)) {
            ((MainActivity) fragment.requireActivity()).showPhoto(new PhotoItem("@" + user.username, Uri.parse(user.photo), null));
        }
    }
}
