// Stand-in for androidx.work.impl.WorkManagerImpl (obfuscated): runs each request's worker on a background thread, states by id in LiveData.
package d.j0.w;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.work.ListenableWorker;
import androidx.work.WorkInfo;
import androidx.work.WorkerParameters;
import androidx.work.impl.WorkManagerImpl;

import d.j0.n_2;
import d.j0.q_2;
import d.j0.r_2;
import d.j0.t_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class l_2 {
    protected final Context context;
    private final Map<UUID, MutableLiveData<WorkInfo>> infos = new HashMap<>();
    private final Executor executor = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "WorkManager");
        t.setDaemon(true);
        return t;
    });

    protected l_2(Context context) {
        this.context = context;
    }

    public static l_2 d(Context context) {
        return WorkManagerImpl.getInstance(context);
    }

    public void b(t_2 request) {
        run(Collections.singletonList(request));
    }

    public q_2 a(n_2 first) {
        return new q_2(this, first);
    }

    public LiveData<WorkInfo> e(UUID id) {
        return live(id);
    }

    protected synchronized MutableLiveData<WorkInfo> live(UUID id) {
        return infos.computeIfAbsent(id, k -> new MutableLiveData<>());
    }

    /** Runs the requests one after another; after one that does not succeed, the rest end the same way. */
    public void run(List<t_2> chain) {
        List<t_2> requests = new ArrayList<>(chain);
        for (t_2 request : requests) {
            report(request, request == requests.get(0) ? r_2.a.ENQUEUED : r_2.a.BLOCKED, null);
        }
        executor.execute(() -> {
            r_2.a failed = null;
            for (t_2 request : requests) {
                if (failed != null) {
                    report(request, failed, null);
                    continue;
                }
                report(request, r_2.a.RUNNING, null);
                r_2.a state = r_2.a.FAILED;
                d.j0.e_2 output = null;
                try {
                    ListenableWorker worker = (ListenableWorker) request.b.workerClass
                            .getConstructor(Context.class, WorkerParameters.class)
                            .newInstance(context, new WorkerParameters(request.b.e));
                    ListenableWorker.a result = worker.startWork().get();
                    if (result instanceof ListenableWorker.a.c_2) {
                        state = r_2.a.SUCCEEDED;
                        output = ((ListenableWorker.a.c_2) result).a;
                    }
                } catch (CancellationException e) {
                    state = r_2.a.CANCELLED;
                } catch (Throwable e) {
                    state = r_2.a.FAILED;
                }
                report(request, state, output);
                if (state != r_2.a.SUCCEEDED) {
                    failed = state;
                }
            }
        });
    }

    private void report(t_2 request, r_2.a state, d.j0.e_2 output) {
        WorkInfo info = new WorkInfo();
        info.b = state;
        info.c = output;
        live(request.a).setValue(info);
    }
}
