package app.listeners2;

import android.view.View;

import com.pridafen.app.MainApplication;
import com.pridafen.app.data.models.User;
import com.pridafen.app.fragments.DiscoverFragment;
import app.network.ApiService;

public final class TopKalaakarFollowClickListener implements View.OnClickListener {
    public final User user;

    public TopKalaakarFollowClickListener(User user2) {
        this.user = user2;
    }

    @Override
    public final void onClick(View view) {
        User user2 = this.user;
        int id = user2.id;
        int pageSize = DiscoverFragment.initialValue;
        MainApplication.serviceRegistry.a(ApiService.class).followUser(id).enqueue(new LoadCallback());
        // The user is marked followed and the button hidden here in onClick, not in LoadCallback.
        user2.followed = true;
        // 8 is View.GONE.
        view.setVisibility(8);
    }
}
