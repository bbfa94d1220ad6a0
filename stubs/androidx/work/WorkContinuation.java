// Stand-in for androidx.work.WorkContinuation: then adds a request, enqueue runs the chain in order.
package androidx.work;

import androidx.work.impl.WorkManagerImpl;

import java.util.ArrayList;
import java.util.List;

public class WorkContinuation {
    private final WorkManagerImpl manager;
    private final List<WorkRequest> chain = new ArrayList<>();

    public WorkContinuation(WorkManagerImpl manager, WorkRequest first) {
        this.manager = manager;
        chain.add(first);
    }

    public WorkContinuation then(OneTimeWorkRequest next) {
        chain.add(next);
        return this;
    }

    public void enqueue() {
        manager.run(chain);
    }
}
