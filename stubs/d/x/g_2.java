// Stand-in for LivePagedListBuilder's computable LiveData (obfuscated): b gets a new PagedList from a new DataSource after each invalidation.
package d.x;

import androidx.lifecycle.MutableLiveData;
import androidx.paging.DataSource;
import androidx.paging.PagedList;

import java.util.concurrent.Executor;

public class g_2<K, V> {
    public final MutableLiveData<PagedList<V>> b = new MutableLiveData<>();

    public g_2(Executor computeExecutor, Object initialKey, DataSource.Factory<K, V> factory, j_2.b config,
               Executor notifyExecutor, Executor fetchExecutor) {
        new Runnable() {
            @Override
            public void run() {
                computeExecutor.execute(() -> {
                    DataSource<K, V> source = factory.create();
                    source.addInvalidatedCallback(this);
                    b.setValue(new PagedList<>(source, config, notifyExecutor, fetchExecutor));
                });
            }
        }.run();
    }
}
