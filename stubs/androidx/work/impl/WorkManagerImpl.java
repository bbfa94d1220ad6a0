// Stand-in for androidx.work.impl.WorkManagerImpl (real name; the work is in d.j0.w.l_2).
package androidx.work.impl;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.work.WorkInfo;
import androidx.work.WorkRequest;

import java.util.UUID;

public class WorkManagerImpl extends d.j0.w.l_2 {
    private static WorkManagerImpl instance;

    private WorkManagerImpl(Context context) {
        super(context);
    }

    /** One instance per application (a new one when the application changes, as between tests). */
    public static synchronized WorkManagerImpl getInstance(Context context) {
        Context app = context.getApplicationContext();
        if (instance == null || instance.context != app) {
            instance = new WorkManagerImpl(app);
        }
        return instance;
    }

    public void enqueue(WorkRequest request) {
        b(request);
    }

    public LiveData<WorkInfo> getWorkInfoByIdLiveData(UUID id) {
        return live(id);
    }
}
