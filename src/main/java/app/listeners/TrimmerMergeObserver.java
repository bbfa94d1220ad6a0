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

/**
 * Observes the trimmer's merge work and picks the next step: straight to the final video, an extra
 * song merge, or the audio adjustment screen.
 */
public final class TrimmerMergeObserver implements Observer {
    public final TrimmerActivity trimmerActivity;
    public final KProgressHUD progressDialog;
    public final File outputFile;

    public TrimmerMergeObserver(TrimmerActivity activity, final KProgressHUD _progressDialog, File outFile) {
        this.trimmerActivity = activity;
        this.progressDialog = _progressDialog;
        this.outputFile = outFile;
    }

    @Override
    public final void onChanged(Object obj) {
        TrimmerActivity _activity = trimmerActivity;
        final KProgressHUD _progressDialog = progressDialog;
        final File outFile = outputFile;
        final WorkInfo workInfo = (WorkInfo) obj;
        Objects.requireNonNull(_activity);
        // Any terminal state triggers the dialog call, so it runs once whatever the outcome.
        final boolean isDone = workInfo.getState() == WorkInfo.State.SUCCEEDED || workInfo.getState() == WorkInfo.State.CANCELLED || workInfo.getState() == WorkInfo.State.FAILED;

        if (isDone) {
            _progressDialog.dismiss();
        }

        if (workInfo.getState() == WorkInfo.State.SUCCEEDED) {
            // With skip_adjustment_screen set, the song is merged here without user adjustment;
            // otherwise AdjustAudioActivity takes over.
            if (_activity.getResources().getBoolean(R.bool.skip_adjustment_screen)) {
                // No song means the trimmed file is already final.
                if (TextUtils.isEmpty(_activity.audioPath)) {
                    _activity.launchNextScreen(outFile);
                } else {
                    // This second dialog belongs to the song merge and is handed to
                    // TrimmerSaveObserver together with the merged file.
                    KProgressHUD progressDialog = new KProgressHUD(_activity);
                    progressDialog.setStyle(KProgressHUD.Style.SPIN_INDETERMINATE);
                    progressDialog.setLabel(_activity.getString(R.string.progress_title));
                    progressDialog.setCancellable(false);
                    progressDialog.show();
                    File result = FileUtils.createFile(_activity, ".mp4");
                    Map<String, Object> data = new HashMap<>();
                    data.put("audio", _activity.audioPath);
                    data.put("video", outFile.getAbsolutePath());
                    data.put("output", result.getAbsolutePath());
                    Data inputData = new Data(data);
                    Data.toByteArrayInternal(inputData);
                    WorkRequest.Builder builder = new OneTimeWorkRequest.Builder(MergeAudioVideoWorker2.class);
                    builder.setInputData(inputData);
                    OneTimeWorkRequest worker = (OneTimeWorkRequest) builder.build();
                    WorkManagerImpl mgr = WorkManagerImpl.getInstance(_activity);
                    mgr.enqueue(worker);
                    mgr.getWorkInfoByIdLiveData(worker.getId()).observe(_activity, new TrimmerSaveObserver(_activity, progressDialog, result));
                }
            } else {
                Intent intent = new Intent(_activity, AdjustAudioActivity.class);
                intent.putExtra("video", outFile.getAbsolutePath());
                intent.putExtra("song", _activity.audioPath);
                intent.putExtra("song_id", _activity.songId);
                _activity.startActivity(intent);
                // Finishing here keeps the trimmer off the back stack once the adjustment screen
                // opens.
                _activity.finish();
            }
        }
    }
}
