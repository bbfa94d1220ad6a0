// Stand-in for androidx.paging.PageKeyedDataSource: the paged list asks it for the first page, then the page after each key.
package androidx.paging;

import java.util.List;

public abstract class PageKeyedDataSource<K, V> extends DataSource<K, V> {
    public abstract void loadInitial(LoadInitialParams<K> params, LoadInitialCallback<K, V> callback);

    public abstract void loadAfter(LoadParams<K> params, LoadCallback<K, V> callback);

    public static class LoadInitialParams<K> {
        public final int requestedLoadSize;
        public final boolean placeholdersEnabled;

        LoadInitialParams(int requestedLoadSize, boolean placeholdersEnabled) {
            this.requestedLoadSize = requestedLoadSize;
            this.placeholdersEnabled = placeholdersEnabled;
        }
    }

    public static class LoadParams<K> {
        public final K key;
        public final int requestedLoadSize;

        LoadParams(K key, int requestedLoadSize) {
            this.key = key;
            this.requestedLoadSize = requestedLoadSize;
        }
    }

    public static class LoadInitialCallback<K, V> {
        private final PagedList<V> list;

        LoadInitialCallback(PagedList<V> list) {
            this.list = list;
        }

        /**
         * The previous key is dropped, as lists here only load forward; androidx also declares
         * loadBefore.
         */
        public void onResult(List<V> data, K previousPageKey, K nextPageKey) {
            list.onPage(data, nextPageKey);
        }
    }

    public static class LoadCallback<K, V> {
        private final PagedList<V> list;

        LoadCallback(PagedList<V> list) {
            this.list = list;
        }

        public void onResult(List<V> data, K adjacentPageKey) {
            list.onPage(data, adjacentPageKey);
        }
    }
}
