package app.listeners2;

import androidx.lifecycle.Observer;
import androidx.paging.PagedList;

import com.pridafen.app.fragments.DiscoverFragment;

public final class DiscoverListObserver implements Observer {
    public final DiscoverFragment.ClipAdapter owner;

    public DiscoverListObserver(DiscoverFragment.ClipAdapter clipAdapter) {
        this.owner = clipAdapter;
    }

    @Override
    public final void onChanged(Object obj) {
        // Each emitted list goes to the adapter. Anything but a PagedList fails the cast.
        owner.submitList((PagedList) obj);
    }
}
