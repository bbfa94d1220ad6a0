// Stand-in for androidx.work.impl.WorkManagerImpl: runs each request's worker on a background thread, states by id in LiveData.
package androidx.work.impl;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkContinuation;
import androidx.work.WorkInfo;
import androidx.work.WorkRequest;
import androidx.work.WorkerParameters;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class WorkManagerImpl {
    private static WorkManagerImpl instance;

    private final Context context;
    private final Map<UUID, MutableLiveData<WorkInfo>> infos = new HashMap<>();
    private final Executor executor = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "WorkManager");
        t.setDaemon(true);
        return t;
    });

    private WorkManagerImpl(Context context) {
        this.context = context;
    }

    /** One instance per application (a new one when the application changes, as between tests). */
    public static synchronized WorkManagerImpl getInstance(Context context) {
        // Made on first use here; the library throws unless WorkManager was initialised or the
        // application supplies a configuration.
        Context app = context.getApplicationContext();
        if (instance == null || instance.context != app) {
            instance = new WorkManagerImpl(app);
        }
        return instance;
    }

    public void enqueue(WorkRequest request) {
        run(Collections.singletonList(request));
    }

    public WorkContinuation beginWith(OneTimeWorkRequest first) {
        return new WorkContinuation(this, first);
    }

    public LiveData<WorkInfo> getWorkInfoByIdLiveData(UUID id) {
        return live(id);
    }

    /**
     * The LiveData of an id that was never enqueued never fires here; the library's gives
     * observers null.
     */
    private synchronized MutableLiveData<WorkInfo> live(UUID id) {
        return infos.computeIfAbsent(id, k -> new MutableLiveData<>());
    }

    /** Runs the requests one after another; after one that does not succeed, the rest end the same way. */
    public void run(List<WorkRequest> chain) {
        List<WorkRequest> requests = new ArrayList<>(chain);
        for (WorkRequest request : requests) {
            report(request, request == requests.get(0) ? WorkInfo.State.ENQUEUED : WorkInfo.State.BLOCKED, null);
        }
        executor.execute(() -> {
            WorkInfo.State failed = null;
            for (WorkRequest request : requests) {
                if (failed != null) {
                    report(request, failed, null);
                    continue;
                }
                report(request, WorkInfo.State.RUNNING, null);
                WorkInfo.State state = WorkInfo.State.FAILED;
                Data output = null;
                try {
                    ListenableWorker worker = (ListenableWorker) request.getWorkSpec().workerClass
                            .getConstructor(Context.class, WorkerParameters.class)
                            .newInstance(context, new WorkerParameters(request.getWorkSpec().input));
                    // startWork is called on this background thread here, not on the main thread
                    // as in the library.
                    ListenableWorker.Result result = worker.startWork().get();
                    // Retry and failure both end as FAILED with no output here; the library
                    // reschedules a retry and keeps a failure's output data.
                    if (result instanceof ListenableWorker.Result.Success) {
                        state = WorkInfo.State.SUCCEEDED;
                        output = ((ListenableWorker.Result.Success) result).getOutputData();
                    }
                } catch (CancellationException e) {
                    state = WorkInfo.State.CANCELLED;
                } catch (Throwable e) {
                    state = WorkInfo.State.FAILED;
                }
                report(request, state, output);
                if (state != WorkInfo.State.SUCCEEDED) {
                    failed = state;
                }
            }
        });
    }

    private void report(WorkRequest request, WorkInfo.State state, Data output) {
        live(request.getId()).setValue(new WorkInfo(state, output));
    }
}
