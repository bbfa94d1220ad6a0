package app.listeners2;

import androidx.lifecycle.Observer;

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
        d.x.k_2 adapter = this.holder;
        d.x.j_2 list = (d.x.j_2) obj;
        adapter.c.d(list);
    }
}
