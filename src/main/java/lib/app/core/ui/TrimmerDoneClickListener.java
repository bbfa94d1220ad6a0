/*
 * On a tap it pauses playback, shows a spinner that cannot be cancelled and creates an .mp4 output
 * file. It then enqueues a one-time VideoTrimmerWorker3 job through WorkManager, with the source
 * path, output path and trim bounds as input data. Finally it observes that job's WorkInfo with
 * the activity as lifecycle owner and hands TrimmerMergeObserver the spinner and the output file.
 */
package lib.app.core.ui;

import android.view.View;

import androidx.work.Data;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkRequest;
import androidx.work.impl.WorkManagerImpl;

import com.kaopiz.kprogresshud.KProgressHUD;
import com.pridafen.app.R;
import com.pridafen.app.activities.TrimmerActivity;
import com.pridafen.app.utils.FileUtils;
import com.pridafen.app.workers.VideoTrimmerWorker3;

import app.listeners.TrimmerMergeObserver;

import java.io.File;
import java.util.HashMap;

/**
 * The trimmer's done button: cuts trimStart..trimEnd (ms) out of the video with VideoTrimmerWorker3
 * ("input", "output", "start", "end"); TrimmerMergeObserver takes the result on.
 */
public final class TrimmerDoneClickListener implements View.OnClickListener {
    public final TrimmerActivity activity;

    public TrimmerDoneClickListener(TrimmerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.player.setPlayWhenReady(false);
        KProgressHUD progress = new KProgressHUD(activity);
        progress.setStyle(KProgressHUD.Style.SPIN_INDETERMINATE);
        progress.setLabel(activity.getString(R.string.progress_title));
        // A back press cannot dismiss the spinner while the job runs.
        progress.setCancellable(false);
        progress.show();
        File output = FileUtils.createFile(activity, ".mp4");
        HashMap<String, Object> input = new HashMap<>();
        input.put("input", activity.videoPath);
        input.put("output", output.getAbsolutePath());
        // The bounds go in as boxed ints, the same millisecond values TrimmerView last reported
        // through the listener.
        input.put("start", activity.trimStart);
        input.put("end", activity.trimEnd);
        WorkRequest.Builder builder = new OneTimeWorkRequest.Builder(VideoTrimmerWorker3.class);
        builder.setInputData(new Data(input));
        WorkRequest request = builder.build();
        WorkManagerImpl workManager = WorkManagerImpl.getInstance(activity);
        workManager.enqueue(request);
        // LiveData stops delivering to the observer once the activity is destroyed. The enqueued
        // job itself stays with WorkManager.
        workManager.getWorkInfoByIdLiveData(request.getId()).observe(activity, new TrimmerMergeObserver(activity, progress, output));
    }
}
