// Play services TaskExecutors stand-in: a = MAIN_THREAD.
package f.n.b.e.o;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public final class k_2 {
    public static final Executor a = command -> new Handler(Looper.getMainLooper()).post(command);
}
