/*
 * Handles a tap on the follow control in the clip player. A logged-in user tapping someone they
 * neither are nor already follow sends a follow request and updates the screen at once; every
 * other tap opens the clip owner's profile.
 */
package app.listeners2;

import android.view.View;
import android.widget.ImageView;

import com.pridafen.app.MainApplication;
import com.pridafen.app.R;
import com.pridafen.app.data.models.User;
import app.network.ApiService;

public final class ClipPlayerFollowClickListener implements View.OnClickListener {

    public final ClipPlayerFragment detailFragment;

    public ClipPlayerFollowClickListener(ClipPlayerFragment detailFragment) {
        this.detailFragment = detailFragment;
    }

    @Override
    public final void onClick(View v) {
        if (detailFragment.account.loggedIn) {
            User user = detailFragment.clip.user;
            if (!user.me && !user.followed) {
                // The user object is marked followed and its follower count raised before the
                // request's callback runs, so the icon changes without waiting on the network.
                MainApplication.serviceRegistry.get(ApiService.class).followUser(detailFragment.clip.user.id).enqueue(new FollowRequestCallback(detailFragment));
                detailFragment.clip.user.followed = true;
                detailFragment.clip.user.followersCount++;
                ((ImageView) detailFragment.getView().findViewById(R.id.following)).setImageResource(R.drawable.ic_following);
                return;
            }
        }
        // Reached when logged out, on one's own clip, or when the user is already followed.
        detailFragment.openUserProfile();
    }
}
