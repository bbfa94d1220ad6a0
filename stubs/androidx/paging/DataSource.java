// Stand-in for androidx.paging.DataSource: invalidation (a paged list built on it rebuilds itself from a new one).
package androidx.paging;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

public abstract class DataSource<K, V> {
    private final List<Runnable> onInvalidated = new CopyOnWriteArrayList<>();
    private final AtomicBoolean invalid = new AtomicBoolean();

    /**
     * Takes a Runnable, where androidx takes a DataSource.InvalidatedCallback.
     */
    public void addInvalidatedCallback(Runnable callback) {
        onInvalidated.add(callback);
    }

    public void invalidate() {
        if (invalid.compareAndSet(false, true)) {
            for (Runnable callback : onInvalidated) {
                callback.run();
            }
        }
    }

    public boolean isInvalid() {
        return invalid.get();
    }

    public abstract static class Factory<K, V> {
        public abstract DataSource<K, V> create();
    }
}
