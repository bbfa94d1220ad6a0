// Stand-in for androidx.paging.PagedList: loads the first page, then the next one when an item near the end is asked for.
package androidx.paging;

import java.util.List;
import java.util.concurrent.Executor;

@SuppressWarnings("unchecked")
public class PagedList<T> extends d.x.j_2<T> {
    private final PageKeyedDataSource<Object, T> source;
    private final b config;
    private final Executor notifyExecutor, fetchExecutor;
    private Object nextKey;
    private boolean loading = true;

    public PagedList(DataSource<?, T> source, b config, Executor notifyExecutor, Executor fetchExecutor) {
        this.source = (PageKeyedDataSource<Object, T>) source;
        this.config = config;
        this.notifyExecutor = notifyExecutor;
        this.fetchExecutor = fetchExecutor;
        fetchExecutor.execute(() -> this.source.loadInitial(
                new PageKeyedDataSource.LoadInitialParams<>(config.initialLoadSizeHint, config.enablePlaceholders),
                new PageKeyedDataSource.LoadInitialCallback<>(this)));
    }

    void onPage(List<T> data, Object next) {
        notifyExecutor.execute(() -> {
            if (!source.isInvalid()) {
                nextKey = next;
                loading = false;
                append(data);
            }
        });
    }

    @Override
    public void loadAround(int index) {
        if (!loading && nextKey != null && index >= size() - config.prefetchDistance) {
            loading = true;
            Object key = nextKey;
            fetchExecutor.execute(() -> source.loadAfter(new PageKeyedDataSource.LoadParams<>(key, config.pageSize),
                    new PageKeyedDataSource.LoadCallback<>(this)));
        }
    }

    public static class Config extends b {
        Config(int pageSize, int prefetchDistance, boolean enablePlaceholders, int initialLoadSizeHint) {
            super(pageSize, prefetchDistance, enablePlaceholders, initialLoadSizeHint, Integer.MAX_VALUE);
        }

        public static final class Builder {
            private int pageSize, prefetchDistance, initialLoadSizeHint;
            private boolean enablePlaceholders;

            public Builder setPageSize(int pageSize) {
                this.pageSize = pageSize;
                return this;
            }

            public Builder setPrefetchDistance(int prefetchDistance) {
                this.prefetchDistance = prefetchDistance;
                return this;
            }

            public Builder setEnablePlaceholders(boolean enablePlaceholders) {
                this.enablePlaceholders = enablePlaceholders;
                return this;
            }

            public Builder setInitialLoadSizeHint(int initialLoadSizeHint) {
                this.initialLoadSizeHint = initialLoadSizeHint;
                return this;
            }

            public Builder setMaxSize(int maxSize) {
                return this;
            }

            public Config build() {
                return new Config(pageSize, prefetchDistance, enablePlaceholders, initialLoadSizeHint);
            }
        }
    }
}
