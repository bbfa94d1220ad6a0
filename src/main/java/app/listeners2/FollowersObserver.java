package app.listeners2;

import com.pridafen.app.fragments.FollowersFragment;

public final class FollowersObserver implements d.r.r_2 {
    public final FollowersFragment.FollowersAdapter adapter;

    public FollowersObserver(FollowersFragment.FollowersAdapter followersAdapter) {
        this.adapter = followersAdapter;
    }

    @Override
    public final void a(Object obj) {
        d.x.k_2 followersAdapter = this.adapter;
        // Each emitted list is handed to the followers adapter. A non-d.x.j_2 value fails the
        // cast.
        followersAdapter.c.d((d.x.j_2) obj);
    }
}
