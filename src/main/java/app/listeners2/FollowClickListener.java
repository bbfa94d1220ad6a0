/*
 * Toggles following the user shown on the profile. When logged out, the click only shows a
 * login-required toast. Otherwise the follow or unfollow call is chosen from the user's current
 * followed flag. That call is handed to a ProfileLoadRunnable posted ten seconds later. The same
 * user object is then updated at once and reposted to the view model.
 */
package app.listeners2;

import android.os.Handler;
import android.view.View;
import android.widget.Toast;

import com.pridafen.app.MainApplication;
import com.pridafen.app.R;
import com.pridafen.app.data.models.User;
import com.pridafen.app.fragments.ProfileFragment;

import app.network.ApiService;

public final class FollowClickListener implements View.OnClickListener {
    public final ProfileFragment fragment;

    public FollowClickListener(ProfileFragment profileFragment) {
        this.fragment = profileFragment;
    }

    @Override
    public final void onClick(View view) {
        if (fragment.activityViewModel.loggedIn) {
            Handler handler = new Handler();
            User user = fragment.viewModel.userState.getValue();
            if (user != null) {
                retrofit2.Call<okhttp3.ResponseBody> call = user.followed ? MainApplication.serviceRegistry.get(ApiService.class).unfollowUser(user.id) : MainApplication.serviceRegistry.get(ApiService.class).followUser(user.id);
                handler.postDelayed(new ProfileLoadRunnable(fragment, call), 10000L);
                boolean followed = user.followed;
                int followersCount = user.followersCount;
                // The count moves by one against the old flag. Example: followed with 10 followers
                // becomes unfollowed with 9; not followed with 10 becomes followed with 11.
                if (followed) {
                    followersCount--;
                } else {
                    followersCount++;
                }
                user.followersCount = followersCount;
                user.followed = !followed;
                fragment.viewModel.userState.postValue(user);
            }
        } else {
            Toast.makeText(fragment.requireContext(), R.string.login_required_message, Toast.LENGTH_SHORT).show();
        }
    }
}
