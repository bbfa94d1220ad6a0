package app.paging;

import androidx.lifecycle.MutableLiveData;

import com.pridafen.app.data.models.Hashtag;
import com.pridafen.app.data.models.Wrappers;

import app.network.StatusDataSource;

/** Hashtags matching a search query; the load state is kept in status. */
public class SearchDataSource extends StatusDataSource<Integer, Hashtag> {
    public final String query;

    public SearchDataSource(String query) {
        this.query = query;
    }

    private Wrappers.Paginated<Hashtag> page(int n) {
        return ListDataSource.get(ListDataSource.api().searchHashtags(query, n));
    }

    @Override
    public void loadInitial(LoadInitialParams<Integer> params, LoadInitialCallback<Integer, Hashtag> callback) {
        ListDataSource.load(status, this::page, 1, (data, next) -> callback.onResult(data, null, next));
    }

    @Override
    public void loadAfter(LoadParams<Integer> params, LoadCallback<Integer, Hashtag> callback) {
        ListDataSource.load(status, this::page, params.key, callback::onResult);
    }

    /** Sources for the current query; a new query takes effect when the current source is invalidated. */
    public static class Factory extends ListDataSource.Factory<Hashtag, SearchDataSource> {
        public final MutableLiveData<SearchDataSource> source = sourceLiveData;
        public String query;

        @Override
        protected SearchDataSource make() {
            return new SearchDataSource(query);
        }
    }
}
