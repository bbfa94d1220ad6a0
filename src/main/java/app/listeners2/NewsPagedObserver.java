/*
 * Passes each PagedList from the observed LiveData to the news article adapter with submitList;
 * any value of another non-null type fails the cast.
 */
package app.listeners2;

import androidx.lifecycle.Observer;
import androidx.paging.PagedList;

import com.pridafen.app.fragments.NewsFragment;

public final class NewsPagedObserver implements Observer {
    public final NewsFragment.ArticleAdapter adapter;

    public NewsPagedObserver(NewsFragment.ArticleAdapter articleAdapter) {
        this.adapter = articleAdapter;
    }

    @Override
    public final void onChanged(Object obj) {
        this.adapter.submitList((PagedList) obj);
    }
}
