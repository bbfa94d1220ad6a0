/*
 * Reacts to each new hashtag search query by pointing the search data source factory at it and
 * invalidating the current source. If no source exists yet, only the query is stored, and a null
 * query is stored as is.
 */
package app.listeners2;

import androidx.lifecycle.Observer;
import androidx.paging.DataSource;

import app.paging.SearchDataSource;

public final class SearchQueryObserver implements Observer {
    public final HashtagSearchFragment fragment;

    public SearchQueryObserver(HashtagSearchFragment hashtagSearchFragment) {
        this.fragment = hashtagSearchFragment;
    }

    /**
     * Stores the new query on the factory before calling invalidate() on the current source.
     */
    @Override
    public final void onChanged(Object obj) {
        String query = (String) obj;
        SearchDataSource.Factory factory = fragment.viewModel.repository;
        factory.query = query;
        DataSource dataSource = factory.sourceLiveData.getValue();
        if (dataSource != null) {
            dataSource.invalidate();
        }
    }
}
