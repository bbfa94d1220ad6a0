// Stand-in for androidx.work.OneTimeWorkRequest: the one concrete request every builder makes.
package androidx.work;

public class OneTimeWorkRequest extends WorkRequest {
    public static class Builder extends WorkRequest.Builder {
        public Builder(Class<? extends ListenableWorker> workerClass) {
            super(workerClass);
        }
    }
}
