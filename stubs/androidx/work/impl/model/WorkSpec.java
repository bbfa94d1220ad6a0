// Stand-in for androidx.work.impl.model.WorkSpec: the worker class and its input.
package androidx.work.impl.model;

import androidx.work.Data;

import java.util.HashMap;

public final class WorkSpec {
    public final Class<?> workerClass;
    public Data input = new Data(new HashMap<>());

    public WorkSpec(Class<?> workerClass) {
        this.workerClass = workerClass;
    }
}
