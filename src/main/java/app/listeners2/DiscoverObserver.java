package app.listeners2;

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
        d.x.k_2 adapter = this.holder;
        d.x.j_2 list = (d.x.j_2) obj;
        adapter.c.d(list);
    }
}
