// Stand-in for androidx.work.ListenableWorker: startWork's future ends in a Result (Success or Failure).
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

    public final Data getInputData() {
        return params.input;
    }

    /** Shows the foreground notification (there is no foreground service to start here). */
    public final void setForegroundAsync(ForegroundInfo info) {
        ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE))
                .notify(info.getNotificationId(), info.getNotification());
    }

    public abstract Future<Result> startWork();

    public abstract static class Result {
        public static final class Success extends Result {
            private final Data outputData;

            public Success() {
                // The output is null here, where the real Success carries empty Data.
                this(null);
            }

            public Success(Data outputData) {
                this.outputData = outputData;
            }

            public Data getOutputData() {
                return outputData;
            }
        }

        public static final class Failure extends Result {
        }
    }
}
