// Stand-in for androidx.arch.core.executor.ArchTaskExecutor: d_5 = main-thread executor, e = IO executor.
package d.c.a.a;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class a {
    public static final Executor d_5 = r -> new Handler(Looper.getMainLooper()).post(r);
    public static final Executor e = Executors.newFixedThreadPool(4, r -> {
        Thread t = new Thread(r, "arch_disk_io");
        t.setDaemon(true);
        return t;
    });
}
