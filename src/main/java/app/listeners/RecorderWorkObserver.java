/*
 * Reacts to each state change of the recorder's background work and, once it succeeds, decides
 * where the recorded video goes next. A resource flag and the audio uri choose the path: open the
 * audio adjustment screen, merge the picked audio into the video with a second work job, or hand
 * the video path straight back to the activity. The activity's progress dialog is shared state:
 * this observer closes it and, in the merge case, swaps in a new one.
 */
package app.listeners;

import android.content.Intent;
import android.net.Uri;

import androidx.lifecycle.Observer;
import androidx.work.Data;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkInfo;
import androidx.work.WorkRequest;
import androidx.work.impl.WorkManagerImpl;

import com.kaopiz.kprogresshud.KProgressHUD;
import com.pridafen.app.R;
import com.pridafen.app.activities.AdjustAudioActivity;
import com.pridafen.app.activities.RecorderActivity;
import com.pridafen.app.workers.MergeAudioVideoWorker2;

import com.pridafen.app.utils.FileUtils;

import java.io.File;
import java.util.HashMap;

public final class RecorderWorkObserver implements Observer<WorkInfo> {

    public final RecorderActivity activity;
    public final File file;
    /**
     * May be null; null sends a null song extra to the adjustment screen, or skips the merge when
     * that screen is skipped.
     */
    public final Uri uri;

    public RecorderWorkObserver(RecorderActivity activity, File file, Uri uri) {
        this.activity = activity;
        this.file = file;
        this.uri = uri;
    }

    @Override
    public void onChanged(WorkInfo workInfo) {
        WorkInfo.State state = workInfo.getState();
        // The current dialog is dismissed for every finished state, whether or not it
        // succeeded.
        if (state == WorkInfo.State.CANCELLED || state == WorkInfo.State.FAILED || state == WorkInfo.State.SUCCEEDED) {
            activity.progressDialog.dismiss();
        }
        // Only success moves on; after a cancel or failure the user stays on the recorder with the
        // dialog closed.
        if (workInfo.getState() == WorkInfo.State.SUCCEEDED) {
            // With this flag false, the adjustment screen is used even when no audio was picked.
            boolean skipAdjustment = activity.getResources().getBoolean(R.bool.skip_adjustment_screen);
            String videoPath = file.getAbsolutePath();
            if (!skipAdjustment) {
                String songPath = uri != null ? uri.getPath() : null;
                Intent intent = new Intent(activity, AdjustAudioActivity.class);
                intent.putExtra("video", videoPath);
                intent.putExtra("song", songPath);
                // The activity's song must be non-null here, since its id is read whether or not
                // an audio uri exists.
                intent.putExtra("song_id", activity.song.id);
                activity.startActivity(intent);
                activity.finish();
            } else if (uri != null) {
                // Merge the picked audio into the recorded video in the background.
                String audioPath = uri.getPath();
                // The new dialog replaces the activity's reference, so later dismiss() calls on the
                // activity's dialog reach this one.
                KProgressHUD progressDialog = new KProgressHUD(activity);
                progressDialog.setStyle(KProgressHUD.Style.SPIN_INDETERMINATE);
                progressDialog.setLabel(activity.getString(R.string.progress_title));
                progressDialog.setCancellable(false);
                progressDialog.show();
                activity.progressDialog = progressDialog;
                // The merged result goes to a new .mp4 file, whose path is given to the worker as
                // its output and to the merge observer.
                File output = FileUtils.createFile(activity, ".mp4");
                HashMap<String, Object> map = new HashMap<>();
                map.put("audio", audioPath);
                map.put("video", videoPath);
                map.put("output", output.getAbsolutePath());
                // Worker input holds three string paths under the keys audio, video and output.
                Data data = new Data(map);
                Data.toByteArrayInternal(data);
                OneTimeWorkRequest.Builder builder = new OneTimeWorkRequest.Builder(MergeAudioVideoWorker2.class);
                builder.setInputData(data);
                WorkRequest request = builder.build();
                // The work info is observed with the activity as lifecycle owner, so updates stop
                // once the activity is destroyed.
                WorkManagerImpl workManager = WorkManagerImpl.getInstance(activity);
                workManager.enqueue(request);
                workManager.getWorkInfoByIdLiveData(request.getId()).observe(activity, new MergeWorkObserver(activity, output));
            } else {
                // With the adjustment screen skipped and no audio picked, no merge is needed and
                // the recorded video is used as is.
                activity.proceedWithVideo(videoPath);
            }
        }
    }
}
