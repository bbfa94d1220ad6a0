package app.listeners2;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.pridafen.app.activities.MainActivity;
import com.pridafen.app.data.models.User;
import com.pridafen.app.fragments.DiscoverFragment;

public final class UserClickListener implements View.OnClickListener {
    public final DiscoverFragment.TopKalaakarAdapter adapter;
    public final User user;

    public UserClickListener(DiscoverFragment.TopKalaakarAdapter topKalaakarAdapter, User user) {
        this.adapter = topKalaakarAdapter;
        this.user = user;
    }

    @Override
    public final void onClick(View view) {
        DiscoverFragment.TopKalaakarAdapter topKalaakarAdapter = this.adapter;
        User user = this.user;
        Fragment fragment = topKalaakarAdapter.fragment;
        // Opens the tapped user's profile. The host activity must be a MainActivity, or the cast
        // throws.
        int id = user.id;
        int i = DiscoverFragment.initialValue;
        ((MainActivity) fragment.requireActivity()).showProfile(id);
    }
}
