// Stand-in for androidx.paging.LivePagedListBuilder: a LiveData that gets a new PagedList from a new DataSource after each invalidation.
package androidx.paging;

import androidx.arch.core.executor.ArchTaskExecutor;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import java.util.concurrent.Executor;

public class LivePagedListBuilder<K, V> {
    private final DataSource.Factory<K, V> factory;
    private final PagedList.Config config;

    public LivePagedListBuilder(DataSource.Factory<K, V> factory, PagedList.Config config) {
        this.factory = factory;
        this.config = config;
    }

    public LiveData<PagedList<V>> build() {
        MutableLiveData<PagedList<V>> liveData = new MutableLiveData<>();
        Executor notifyExecutor = ArchTaskExecutor.getMainThreadExecutor();
        Executor fetchExecutor = ArchTaskExecutor.getIOThreadExecutor();
        // Builds the first list at once, where androidx waits until the LiveData has an active
        // observer.
        new Runnable() {
            @Override
            public void run() {
                fetchExecutor.execute(() -> {
                    DataSource<K, V> source = factory.create();
                    source.addInvalidatedCallback(this);
                    liveData.setValue(new PagedList<>(source, config, notifyExecutor, fetchExecutor));
                });
            }
        }.run();
        return liveData;
    }
}
