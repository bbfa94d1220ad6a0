// Stand-in for androidx.work.impl.model.WorkSpec: the worker class and its input (field e).
package androidx.work.impl.model;

import java.util.HashMap;

public final class WorkSpec {
    public final Class<?> workerClass;
    public d.j0.e_2 e = new d.j0.e_2(new HashMap<>());

    public WorkSpec(Class<?> workerClass) {
        this.workerClass = workerClass;
    }
}
