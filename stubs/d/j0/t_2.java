// Stand-in for androidx.work.WorkRequest (obfuscated): a = id, b = work spec; t_2.a = Builder (a() = build).
package d.j0;

import androidx.work.ListenableWorker;
import androidx.work.OneTimeWorkRequest;
import androidx.work.impl.model.WorkSpec;

import java.util.UUID;

public abstract class t_2 {
    public final UUID a = UUID.randomUUID();
    public WorkSpec b;

    public abstract static class a {
        public final WorkSpec b;

        protected a(Class<? extends ListenableWorker> workerClass) {
            b = new WorkSpec(workerClass);
        }

        public t_2 a() {
            t_2 request = new OneTimeWorkRequest();
            request.b = b;
            return request;
        }
    }
}
