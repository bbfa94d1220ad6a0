// Stand-in for androidx.work.OneTimeWorkRequest (obfuscated name); n_2.a = its Builder.
package d.j0;

import androidx.work.ListenableWorker;
import androidx.work.WorkRequest;

public abstract class n_2 extends WorkRequest {
    public static class a extends WorkRequest.Builder {
        public a(Class<? extends ListenableWorker> workerClass) {
            super(workerClass);
        }
    }
}
