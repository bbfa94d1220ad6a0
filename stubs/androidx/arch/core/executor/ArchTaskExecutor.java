// Stand-in for androidx.arch.core.executor.ArchTaskExecutor: the main-thread and IO executors.
package androidx.arch.core.executor;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class ArchTaskExecutor {
    private static final Executor sMainThreadExecutor = r -> new Handler(Looper.getMainLooper()).post(r);
    private static final Executor sIOThreadExecutor = Executors.newFixedThreadPool(4, r -> {
        // Every pool thread gets the same name, unlike the library, which numbers its arch_disk_io
        // threads.
        Thread t = new Thread(r, "arch_disk_io");
        t.setDaemon(true);
        return t;
    });

    public static Executor getMainThreadExecutor() {
        return sMainThreadExecutor;
    }

    public static Executor getIOThreadExecutor() {
        return sIOThreadExecutor;
    }
}
