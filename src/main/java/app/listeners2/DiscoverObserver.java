package app.listeners2;

import androidx.paging.PagedList;
import androidx.paging.PagedListAdapter;

import com.pridafen.app.fragments.DiscoverFragment;

public final class DiscoverObserver implements d.r.r_2 {
    public final DiscoverFragment.SectionAdapter holder;

    public DiscoverObserver(DiscoverFragment.SectionAdapter sectionAdapter) {
        this.holder = sectionAdapter;
    }

    /**
     * Every list emitted is handed to the section adapter through c.d.
     */
    @Override
    public final void a(Object obj) {
        PagedListAdapter adapter = this.holder;
        PagedList list = (PagedList) obj;
        adapter.submitList(list);
    }
}
