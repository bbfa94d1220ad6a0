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

/**
 * Finishes a recorded take: keeps it as a segment at normal speed, or queues a speed change work
 * request otherwise.
 */
public final class SpeedAdjustRunnable implements Runnable {
    public final RecorderActivity.RecordingCallback callback;

    public SpeedAdjustRunnable(final RecorderActivity.RecordingCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void run() {
        final RecorderActivity _activity = callback.recorder;
        // Duration is read from the original file before any speed change and passed on with the
        // output.
        long duration = f.p.a.AppUtils.getDuration(_activity, Uri.fromFile(_activity.session.currentFile));
        float speed = _activity.session.speed;

        // Only exactly 1.0 skips re-encoding; any other value, even one near 1.0, goes through
        // VideoSpeedWorker2.
        if (speed != 1.0f) {
            File src = _activity.session.currentFile;
            File dest = FileUtils.createFile(_activity, ".mp4");
            KProgressHUD progressDialog = new KProgressHUD(_activity);
            progressDialog.setStyle(KProgressHUD.Style.SPIN_INDETERMINATE);
            progressDialog.setLabel(_activity.getString(R.string.progress_title));
            progressDialog.setCancellable(false);
            progressDialog.show();
            _activity.progressDialog = progressDialog;
            Map<String, Object> data = new HashMap<>();
            data.put("input", src.getAbsolutePath());
            data.put("output", dest.getAbsolutePath());
            data.put("speed", speed);

            Data inputData = new Data(data);
            Data.toByteArrayInternal(inputData);
            WorkRequest.Builder builder = new OneTimeWorkRequest.Builder(VideoSpeedWorker2.class);
            builder.setInputData(inputData);
            OneTimeWorkRequest worker = (OneTimeWorkRequest) builder.build();
            WorkManagerImpl mgr = WorkManagerImpl.getInstance(_activity);
            mgr.enqueue(worker);
            mgr.getWorkInfoByIdLiveData(worker.getId()).observe(_activity, new RecordingWorkListener(_activity, dest, duration));
        } else {
            RecorderActivity.RecordedSegment segment = new RecorderActivity.RecordedSegment();
            segment.path = _activity.session.currentFile.getAbsolutePath();
            segment.duration = duration;
            _activity.session.segments.add(segment);
        }

        // Cleared in both branches, so the next take starts with no current file.
        _activity.session.currentFile = null;
    }
}
