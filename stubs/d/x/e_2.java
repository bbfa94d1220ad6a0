// Stand-in for androidx.paging.DataSource (obfuscated name): invalidation; b() = invalidate.
package d.x;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

public abstract class e_2 {
    private final List<Runnable> onInvalidated = new CopyOnWriteArrayList<>();
    private final AtomicBoolean invalid = new AtomicBoolean();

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

    public void b() {
        invalidate();
    }

    public boolean isInvalid() {
        return invalid.get();
    }
}
