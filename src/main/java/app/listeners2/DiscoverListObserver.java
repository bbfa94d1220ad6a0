package app.listeners2;

import androidx.lifecycle.Observer;

import com.pridafen.app.fragments.DiscoverFragment;

public final class DiscoverListObserver implements Observer {
    public final DiscoverFragment.ClipAdapter owner;

    public DiscoverListObserver(DiscoverFragment.ClipAdapter clipAdapter) {
        this.owner = clipAdapter;
    }

    @Override
    public final void onChanged(Object obj) {
        d.x.k_2 clipAdapter = this.owner;
        // Each emitted list goes to the adapter. Anything but a d.x.j_2 fails the cast.
        clipAdapter.c.d((d.x.j_2) obj);
    }
}
