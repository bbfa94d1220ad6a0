package app.listeners2;

import android.view.View;

import com.pridafen.app.MainApplication;
import com.pridafen.app.data.models.User;
import com.pridafen.app.fragments.DiscoverFragment;
import app.network.ApiService;

public final class TopKalaakarFollowClickListener implements View.OnClickListener {
    public final User user;

    public TopKalaakarFollowClickListener(User user) {
        this.user = user;
    }

    @Override
    public final void onClick(View view) {
        User user = this.user;
        int id = user.id;
        int pageSize = DiscoverFragment.initialValue;
        MainApplication.serviceRegistry.get(ApiService.class).followUser(id).enqueue(new LoadCallback());
        // The user is marked followed and the button hidden here in onClick, not in LoadCallback.
        user.followed = true;
        // 8 is View.GONE.
        view.setVisibility(8);
    }
}
