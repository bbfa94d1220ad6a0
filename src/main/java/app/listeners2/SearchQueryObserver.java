package app.listeners2;

import androidx.lifecycle.Observer;
import androidx.paging.DataSource;

import app.paging.SearchDataSource;

public final class SearchQueryObserver implements Observer {
    public final HashtagSearchFragment owner;

    public SearchQueryObserver(HashtagSearchFragment hashtagSearchFragment) {
        this.owner = hashtagSearchFragment;
    }

    /**
     * Stores the new query on the factory before calling b() on the current source.
     */
    @Override
    public final void onChanged(Object obj) {
        HashtagSearchFragment hashtagSearchFragment = this.owner;
        String str = (String) obj;
        SearchDataSource.Factory factory = hashtagSearchFragment.viewModel.repository;
        factory.query = str;
        DataSource dataSource = (SearchDataSource) factory.sourceLiveData.getValue();
        // With no source yet, the query is only stored.
        if (dataSource != null) {
            dataSource.invalidate();
        }
    }
}
