package app.listeners2;

import app.paging.SearchDataSource;

public final class SearchQueryObserver implements d.r.r_2 {
    public final HashtagSearchFragment owner;

    public SearchQueryObserver(HashtagSearchFragment hashtagSearchFragment) {
        this.owner = hashtagSearchFragment;
    }

    /**
     * Stores the new query on the factory before calling b() on the current source.
     */
    @Override
    public final void a(Object obj) {
        HashtagSearchFragment hashtagSearchFragment = this.owner;
        String str = (String) obj;
        SearchDataSource.Factory factory = hashtagSearchFragment.viewModel.repository;
        factory.query = str;
        d.x.e_2 dataSource = (SearchDataSource) factory.sourceLiveData.d();
        // With no source yet, the query is only stored.
        if (dataSource != null) {
            dataSource.b();
        }
    }
}
