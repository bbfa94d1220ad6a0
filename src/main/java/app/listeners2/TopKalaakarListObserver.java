/*
 * Passes each new paged list emitted for the discover screen to
 * DiscoverFragment.TopKalaakarAdapter; a null value is passed on as is.
 */
package app.listeners2;

import androidx.lifecycle.Observer;
import androidx.paging.PagedList;

import com.pridafen.app.fragments.DiscoverFragment;

public final class TopKalaakarListObserver implements Observer {

    public final DiscoverFragment.TopKalaakarAdapter adapter;

    public TopKalaakarListObserver(DiscoverFragment.TopKalaakarAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onChanged(Object object) {
        adapter.submitList((PagedList) object);
    }
}
