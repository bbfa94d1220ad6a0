// Stand-in for androidx.paging.LivePagedListBuilder (the work is in d.x.g_2).
package androidx.paging;

import androidx.arch.core.executor.ArchTaskExecutor;
import androidx.lifecycle.LiveData;

public class LivePagedListBuilder<K, V> {
    private final DataSource.Factory<K, V> factory;
    private final PagedList.Config config;

    public LivePagedListBuilder(DataSource.Factory<K, V> factory, PagedList.Config config) {
        this.factory = factory;
        this.config = config;
    }

    public LiveData<PagedList<V>> build() {
        return new d.x.g_2<>(ArchTaskExecutor.getIOThreadExecutor(), null, factory, config, ArchTaskExecutor.getMainThreadExecutor(), ArchTaskExecutor.getIOThreadExecutor()).b;
    }
}
