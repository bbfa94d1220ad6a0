// Stand-in for androidx.work.ListenableWorker: a = Result, a.c_2 = Success, a.a_2 = Failure.
package androidx.work;

import android.app.NotificationManager;
import android.content.Context;

import java.util.concurrent.Future;

public abstract class ListenableWorker {
    private final Context context;
    private final WorkerParameters params;

    public ListenableWorker(Context context, WorkerParameters params) {
        this.context = context;
        this.params = params;
    }

    public final Context getApplicationContext() {
        return context;
    }

    public final d.j0.e_2 getInputData() {
        return params.input;
    }

    /** Shows the foreground notification (there is no foreground service to start here). */
    public final void setForegroundAsync(d.j0.g_2 info) {
        ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).notify(info.a, info.b);
    }

    public abstract Future<a> startWork();

    public abstract static class a {
        public static final class c_2 extends a {
            public final d.j0.e_2 a;

            public c_2() {
                this(null);
            }

            public c_2(d.j0.e_2 outputData) {
                a = outputData;
            }
        }

        public static final class a_2 extends a {
        }
    }
}
