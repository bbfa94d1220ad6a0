/*
 * Finishes one recorded clip. At normal speed (exactly 1.0) it adds the file to the session's
 * segment list as it is. At any other speed it shows a blocking dialog and queues a WorkManager
 * job that writes a speed-changed copy to a new .mp4. RecordingWorkListener then receives that
 * file and the duration measured here. Either way the session's current file is cleared at the
 * end.
 */
package app.listeners;

import android.net.Uri;

import androidx.work.Data;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkRequest;
import androidx.work.impl.WorkManagerImpl;

import com.kaopiz.kprogresshud.KProgressHUD;
import com.pridafen.app.R;
import com.pridafen.app.activities.RecorderActivity;
import com.pridafen.app.workers.VideoSpeedWorker2;

import com.pridafen.app.utils.FileUtils;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public final class SpeedAdjustRunnable implements Runnable {
    public final RecorderActivity.RecordingCallback callback;

    public SpeedAdjustRunnable(final RecorderActivity.RecordingCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void run() {
        final RecorderActivity activity = callback.recorder;
        // The duration is measured on the recorded file before any speed change, and this value is
        // used in both branches.
        long duration = f.p.a.AppUtils.getDuration(activity, Uri.fromFile(activity.session.currentFile));
        float speed = activity.session.speed;

        // An exact float comparison; only a speed of exactly 1.0 skips processing.
        if (speed != 1.0f) {
            File src = activity.session.currentFile;
            File dest = FileUtils.createFile(activity, ".mp4");
            KProgressHUD progressDialog = new KProgressHUD(activity);
            progressDialog.setStyle(KProgressHUD.Style.SPIN_INDETERMINATE);
            progressDialog.setLabel(activity.getString(R.string.progress_title));
            progressDialog.setCancellable(false);
            progressDialog.show();
            // Stored on the activity as well as shown, so it can be reached after this runnable
            // returns.
            activity.progressDialog = progressDialog;
            Map<String, Object> data = new HashMap<>();
            data.put("input", src.getAbsolutePath());
            data.put("output", dest.getAbsolutePath());
            data.put("speed", speed);

            Data inputData = new Data(data);
            // The serialized bytes are thrown away; the call throws here, before enqueueing, if
            // the map cannot be stored as work data.
            Data.toByteArrayInternal(inputData);
            WorkRequest.Builder builder = new OneTimeWorkRequest.Builder(VideoSpeedWorker2.class);
            builder.setInputData(inputData);
            WorkRequest request = builder.build();
            WorkManagerImpl workManager = WorkManagerImpl.getInstance(activity);
            workManager.enqueue(request);
            // The observer is bound to the activity's lifecycle and gets the output file and the
            // original duration.
            workManager.getWorkInfoByIdLiveData(request.getId()).observe(activity, new RecordingWorkListener(activity, dest, duration));
        } else {
            RecorderActivity.RecordedSegment segment = new RecorderActivity.RecordedSegment();
            segment.path = activity.session.currentFile.getAbsolutePath();
            segment.duration = duration;
            activity.session.segments.add(segment);
        }

        // Cleared only after src has been captured, so the worker still gets the path.
        activity.session.currentFile = null;
    }
}
