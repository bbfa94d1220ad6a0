package app.listeners2;

import androidx.lifecycle.Observer;

import com.pridafen.app.fragments.FollowersFragment;

public final class FollowersObserver implements Observer {
    public final FollowersFragment.FollowersAdapter adapter;

    public FollowersObserver(FollowersFragment.FollowersAdapter followersAdapter) {
        this.adapter = followersAdapter;
    }

    @Override
    public final void onChanged(Object obj) {
        d.x.k_2 followersAdapter = this.adapter;
        // Each emitted list is handed to the followers adapter. A non-d.x.j_2 value fails the
        // cast.
        followersAdapter.c.d((d.x.j_2) obj);
    }
}
