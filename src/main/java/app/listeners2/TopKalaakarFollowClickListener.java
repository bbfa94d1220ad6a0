/*
 * Follows a user in one tap. It enqueues ApiService.followUser for user.id with a LoadCallback,
 * then at once marks the local User as followed and hides the tapped view.
 */
package app.listeners2;

import android.view.View;

import com.pridafen.app.MainApplication;
import com.pridafen.app.data.models.User;
import app.network.ApiService;

public final class TopKalaakarFollowClickListener implements View.OnClickListener {
    public final User user;

    public TopKalaakarFollowClickListener(User user) {
        this.user = user;
    }

    @Override
    public final void onClick(View view) {
        MainApplication.serviceRegistry.get(ApiService.class).followUser(user.id).enqueue(new LoadCallback());
        // This is set right after enqueueing, without waiting for the server's reply, so the local
        // model shows the follow immediately.
        user.followed = true;
        view.setVisibility(View.GONE);
    }
}
