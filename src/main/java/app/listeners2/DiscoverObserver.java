package app.listeners2;

import androidx.lifecycle.Observer;
import androidx.paging.PagedList;

import com.pridafen.app.fragments.DiscoverFragment;

public final class DiscoverObserver implements Observer {
    public final DiscoverFragment.SectionAdapter adapter;

    public DiscoverObserver(DiscoverFragment.SectionAdapter sectionAdapter) {
        this.adapter = sectionAdapter;
    }

    /**
     * Every list emitted is handed to the section adapter through submitList.
     */
    @Override
    public final void onChanged(Object obj) {
        adapter.submitList((PagedList) obj);
    }
}
