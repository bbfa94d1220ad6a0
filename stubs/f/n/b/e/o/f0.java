// Stand-in: play services zzw task implementation: d = addOnCompleteListener(Executor, listener).
package f.n.b.e.o;

import com.google.android.gms.tasks.Task;

import java.util.concurrent.Executor;

public class f0<T> extends Task<T> {
    public Task<T> d(Executor executor, d_2 listener) {
        return add(executor, listener);
    }
}
