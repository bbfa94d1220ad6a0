// Stand-in: play services OnCompleteListener under its obfuscated name (a = onComplete).
package f.n.b.e.o;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

@SuppressWarnings("rawtypes")
public interface d_2 extends OnCompleteListener {
    void a(i_2 task);

    @Override
    default void onComplete(Task task) {
        a(task);
    }
}
