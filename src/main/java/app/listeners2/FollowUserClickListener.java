/*
 * Follows a listed user on click. It sends the follow request with a FollowersCallback bound to
 * the adapter's fragment, then marks the user followed and hides the clicked button at once.
 */
package app.listeners2;

import android.view.View;

import com.pridafen.app.MainApplication;
import com.pridafen.app.data.models.User;
import com.pridafen.app.fragments.FollowersFragment;
import app.network.ApiService;

import java.util.Objects;

public final class FollowUserClickListener implements View.OnClickListener {
    public final FollowersFragment.FollowersAdapter adapter;
    public final User user;

    public FollowUserClickListener(FollowersFragment.FollowersAdapter adapter, User user) {
        this.adapter = adapter;
        this.user = user;
    }

    @Override
    public final void onClick(View view) {
        Objects.requireNonNull(adapter.fragment);
        // enqueue is asynchronous, so the two lines below run before any reply arrives.
        MainApplication.serviceRegistry.get(ApiService.class).followUser(user.id).enqueue(new FollowersCallback(adapter.fragment));
        user.followed = true;
        view.setVisibility(View.GONE);
    }
}
