/*
 * Follows the trim job's WorkInfo and decides what happens once it succeeds. With the
 * skip_adjustment_screen flag set and no audio path, the trimmed file goes straight to
 * launchNextScreen. With the flag set and an audio path, a second job merges the audio into the
 * video under a new dialog, and TrimmerSaveObserver launches the next screen with the merged file.
 * Without the flag, AdjustAudioActivity opens with the video, song and song id extras, and this
 * activity finishes. Any terminal state closes the first dialog.
 */
package app.listeners;

import android.content.Intent;
import android.text.TextUtils;

import androidx.lifecycle.Observer;
import androidx.work.Data;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkInfo;
import androidx.work.WorkRequest;
import androidx.work.impl.WorkManagerImpl;

import com.kaopiz.kprogresshud.KProgressHUD;
import com.pridafen.app.R;
import com.pridafen.app.activities.AdjustAudioActivity;
import com.pridafen.app.activities.TrimmerActivity;
import com.pridafen.app.workers.MergeAudioVideoWorker2;

import com.pridafen.app.utils.FileUtils;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

public final class TrimmerMergeObserver implements Observer {
    public final TrimmerActivity activity;
    public final KProgressHUD progressDialog;
    /**
     * The trimmed video written by the job; the video input to every later step.
     */
    public final File outputFile;

    public TrimmerMergeObserver(TrimmerActivity activity, final KProgressHUD progressDialog, File outputFile) {
        this.activity = activity;
        this.progressDialog = progressDialog;
        this.outputFile = outputFile;
    }

    @Override
    public final void onChanged(Object obj) {
        final WorkInfo workInfo = (WorkInfo) obj;
        Objects.requireNonNull(activity);
        final boolean isDone = workInfo.getState() == WorkInfo.State.SUCCEEDED || workInfo.getState() == WorkInfo.State.CANCELLED || workInfo.getState() == WorkInfo.State.FAILED;

        if (isDone) {
            progressDialog.dismiss();
        }

        if (workInfo.getState() == WorkInfo.State.SUCCEEDED) {
            // A resource boolean, so the flow can change by build resources without touching this
            // code.
            if (activity.getResources().getBoolean(R.bool.skip_adjustment_screen)) {
                if (TextUtils.isEmpty(activity.audioPath)) {
                    activity.launchNextScreen(outputFile);
                } else {
                    // A separate dialog, because the first one was already dismissed when the trim
                    // job ended.
                    KProgressHUD songMergeDialog = new KProgressHUD(activity);
                    songMergeDialog.setStyle(KProgressHUD.Style.SPIN_INDETERMINATE);
                    songMergeDialog.setLabel(activity.getString(R.string.progress_title));
                    songMergeDialog.setCancellable(false);
                    songMergeDialog.show();
                    // The merged output goes to a new file, and the trimmed file stays as it is.
                    File result = FileUtils.createFile(activity, ".mp4");
                    Map<String, Object> data = new HashMap<>();
                    data.put("audio", activity.audioPath);
                    data.put("video", outputFile.getAbsolutePath());
                    data.put("output", result.getAbsolutePath());
                    Data inputData = new Data(data);
                    // The serialized bytes are thrown away; the call throws here if the map cannot
                    // be stored as work data.
                    Data.toByteArrayInternal(inputData);
                    WorkRequest.Builder builder = new OneTimeWorkRequest.Builder(MergeAudioVideoWorker2.class);
                    builder.setInputData(inputData);
                    WorkRequest request = builder.build();
                    WorkManagerImpl workManager = WorkManagerImpl.getInstance(activity);
                    workManager.enqueue(request);
                    workManager.getWorkInfoByIdLiveData(request.getId()).observe(activity, new TrimmerSaveObserver(activity, songMergeDialog, result));
                }
            } else {
                Intent intent = new Intent(activity, AdjustAudioActivity.class);
                intent.putExtra("video", outputFile.getAbsolutePath());
                intent.putExtra("song", activity.audioPath);
                intent.putExtra("song_id", activity.songId);
                // The song extra may be empty; AdjustAudioLoadObserver treats an empty song path
                // as having no song track.
                activity.startActivity(intent);
                // Finishing removes the trimmer from the back stack, so back from the adjustment
                // screen does not return here.
                activity.finish();
            }
        }
    }
}
