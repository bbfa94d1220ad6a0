// Stand-in for androidx.paging.PagedList: loads the first page, then the next one when an item near the end is asked for; tells its callbacks of insertions.
package androidx.paging;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executor;

@SuppressWarnings("unchecked")
public class PagedList<T> extends AbstractList<T> {
    public interface Callback {
        void onInserted(int position, int count);
    }

    private final ArrayList<T> items = new ArrayList<>();
    private final List<Callback> callbacks = new CopyOnWriteArrayList<>();
    private final PageKeyedDataSource<Object, T> source;
    private final Config config;
    private final Executor notifyExecutor, fetchExecutor;
    private Object nextKey;
    private boolean loading = true;

    PagedList(DataSource<?, T> source, Config config, Executor notifyExecutor, Executor fetchExecutor) {
        this.source = (PageKeyedDataSource<Object, T>) source;
        this.config = config;
        this.notifyExecutor = notifyExecutor;
        this.fetchExecutor = fetchExecutor;
        fetchExecutor.execute(() -> this.source.loadInitial(
                new PageKeyedDataSource.LoadInitialParams<>(config.initialLoadSizeHint, config.enablePlaceholders),
                new PageKeyedDataSource.LoadInitialCallback<>(this)));
    }

    @Override
    public T get(int index) {
        return items.get(index);
    }

    @Override
    public int size() {
        return items.size();
    }

    /**
     * Held strongly here, though named weak.
     */
    public void addWeakCallback(Callback callback) {
        callbacks.add(callback);
    }

    public void removeWeakCallback(Callback callback) {
        callbacks.remove(callback);
    }

    void onPage(List<T> data, Object next) {
        notifyExecutor.execute(() -> {
            if (!source.isInvalid()) {
                nextKey = next;
                loading = false;
                int at = items.size();
                items.addAll(data);
                for (Callback callback : callbacks) {
                    callback.onInserted(at, data.size());
                }
            }
        });
    }

    public void loadAround(int index) {
        // size() counts only loaded items: no null placeholders, even with enablePlaceholders.
        if (!loading && nextKey != null && index >= size() - config.prefetchDistance) {
            loading = true;
            Object key = nextKey;
            fetchExecutor.execute(() -> source.loadAfter(new PageKeyedDataSource.LoadParams<>(key, config.pageSize),
                    new PageKeyedDataSource.LoadCallback<>(this)));
        }
    }

    /** PagedList.Config (maxSize is not kept: lists are never trimmed). */
    public static class Config {
        public final int pageSize, prefetchDistance, initialLoadSizeHint;
        public final boolean enablePlaceholders;

        public Config(int pageSize, int prefetchDistance, boolean enablePlaceholders, int initialLoadSizeHint, int maxSize) {
            this.pageSize = pageSize;
            this.prefetchDistance = prefetchDistance;
            this.enablePlaceholders = enablePlaceholders;
            this.initialLoadSizeHint = initialLoadSizeHint;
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

            /**
             * Unset fields stay 0 or false here, where androidx requires a page size and defaults
             * prefetch distance to it, the initial hint to three pages and placeholders to on.
             */
            public Config build() {
                return new Config(pageSize, prefetchDistance, enablePlaceholders, initialLoadSizeHint, Integer.MAX_VALUE);
            }
        }
    }
}
