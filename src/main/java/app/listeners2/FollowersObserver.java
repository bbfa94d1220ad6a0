package app.listeners2;

import androidx.lifecycle.Observer;
import androidx.paging.PagedList;

import com.pridafen.app.fragments.FollowersFragment;

public final class FollowersObserver implements Observer {
    public final FollowersFragment.FollowersAdapter adapter;

    public FollowersObserver(FollowersFragment.FollowersAdapter followersAdapter) {
        this.adapter = followersAdapter;
    }

    @Override
    public final void onChanged(Object obj) {
        // Each emitted list is handed to the followers adapter. A non-PagedList value fails the
        // cast.
        adapter.submitList((PagedList) obj);
    }
}
