package app.listeners2;

import androidx.lifecycle.Observer;
import androidx.paging.PagedList;
import androidx.paging.PagedListAdapter;

import com.pridafen.app.fragments.DiscoverFragment;

public final class DiscoverObserver implements Observer {
    public final DiscoverFragment.SectionAdapter holder;

    public DiscoverObserver(DiscoverFragment.SectionAdapter sectionAdapter) {
        this.holder = sectionAdapter;
    }

    /**
     * Every list emitted is handed to the section adapter through c.d.
     */
    @Override
    public final void onChanged(Object obj) {
        PagedListAdapter adapter = this.holder;
        PagedList list = (PagedList) obj;
        adapter.submitList(list);
    }
}
