// Stand-in for androidx.work.Worker: doWork runs on WorkManager's background thread.
package androidx.work;

import android.content.Context;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Future;

public abstract class Worker extends ListenableWorker {
    public Worker(Context context, WorkerParameters params) {
        super(context, params);
    }

    public abstract a doWork();

    @Override
    public final Future<a> startWork() {
        return CompletableFuture.completedFuture(doWork());
    }
}
