/*
 * Passes each observed PagedList to the news section adapter with submitList; a non-null value of
 * any other type throws ClassCastException at the cast.
 */
package app.listeners2;

import androidx.lifecycle.Observer;
import androidx.paging.PagedList;

import com.pridafen.app.fragments.NewsFragment;

public final class NewsPagingObserver implements Observer {
    public final NewsFragment.SectionAdapter adapter;

    public NewsPagingObserver(NewsFragment.SectionAdapter sectionAdapter) {
        this.adapter = sectionAdapter;
    }

    @Override
    public final void onChanged(Object obj) {
        this.adapter.submitList((PagedList) obj);
    }
}
