// Stand-in for androidx.work.WorkRequest: an id and the work spec; Builder.build makes a OneTimeWorkRequest.
package androidx.work;

import androidx.work.impl.model.WorkSpec;

import java.util.UUID;

public abstract class WorkRequest {
    private final UUID id = UUID.randomUUID();
    private WorkSpec workSpec;

    public UUID getId() {
        return id;
    }

    public WorkSpec getWorkSpec() {
        return workSpec;
    }

    public abstract static class Builder {
        private final WorkSpec workSpec;

        protected Builder(Class<? extends ListenableWorker> workerClass) {
            workSpec = new WorkSpec(workerClass);
        }

        public Builder setInputData(Data input) {
            workSpec.input = input;
            return this;
        }

        public WorkRequest build() {
            WorkRequest request = new OneTimeWorkRequest();
            // Each build shares the builder's spec; the real builder copies it after building.
            request.workSpec = workSpec;
            return request;
        }
    }
}
