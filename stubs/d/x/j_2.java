// Stand-in for androidx.paging.PagedList (obfuscated name): the loaded items and who hears of insertions; b = Config.
package d.x;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public abstract class j_2<T> extends AbstractList<T> {
    public interface Callback {
        void onInserted(int position, int count);
    }

    private final ArrayList<T> items = new ArrayList<>();
    private final List<Callback> callbacks = new CopyOnWriteArrayList<>();

    @Override
    public T get(int index) {
        return items.get(index);
    }

    @Override
    public int size() {
        return items.size();
    }

    public abstract void loadAround(int index);

    public void addWeakCallback(Callback callback) {
        callbacks.add(callback);
    }

    public void removeWeakCallback(Callback callback) {
        callbacks.remove(callback);
    }

    protected void append(List<T> page) {
        int at = items.size();
        items.addAll(page);
        for (Callback callback : callbacks) {
            callback.onInserted(at, page.size());
        }
    }

    /** PagedList.Config (maxSize is not kept: lists are never trimmed). */
    public static class b {
        public final int pageSize, prefetchDistance, initialLoadSizeHint;
        public final boolean enablePlaceholders;

        public b(int pageSize, int prefetchDistance, boolean enablePlaceholders, int initialLoadSizeHint, int maxSize) {
            this.pageSize = pageSize;
            this.prefetchDistance = prefetchDistance;
            this.enablePlaceholders = enablePlaceholders;
            this.initialLoadSizeHint = initialLoadSizeHint;
        }
    }
}
