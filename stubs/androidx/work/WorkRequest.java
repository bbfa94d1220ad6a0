// Stand-in for androidx.work.WorkRequest (real name; the work is in d.j0.t_2).
package androidx.work;

import java.util.UUID;

public abstract class WorkRequest extends d.j0.t_2 {
    public UUID getId() {
        return a;
    }

    public abstract static class Builder extends d.j0.t_2.a {
        protected Builder(Class<? extends ListenableWorker> workerClass) {
            super(workerClass);
        }

        public Builder setInputData(Data input) {
            b.e = input;
            return this;
        }

        public WorkRequest build() {
            return (WorkRequest) a();
        }
    }
}
