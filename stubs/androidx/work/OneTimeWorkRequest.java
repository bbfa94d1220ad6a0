// Stand-in for androidx.work.OneTimeWorkRequest: the one concrete request every builder makes.
package androidx.work;

public class OneTimeWorkRequest extends d.j0.n_2 {
    public static class Builder extends d.j0.n_2.a {
        public Builder(Class<? extends ListenableWorker> workerClass) {
            super(workerClass);
        }
    }
}
