package app.listeners;

import android.content.Intent;
import android.text.TextUtils;

import androidx.lifecycle.Observer;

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
        final d.j0.r_2 workInfo = (d.j0.r_2) obj;
        Objects.requireNonNull(_activity);
        // Any terminal state triggers the dialog call, so it runs once whatever the outcome.
        final boolean isDone = workInfo.b == d.j0.r_2.a.SUCCEEDED || workInfo.b == d.j0.r_2.a.CANCELLED || workInfo.b == d.j0.r_2.a.FAILED;

        if (isDone) {
            _progressDialog.dismiss();
        }

        if (workInfo.b == d.j0.r_2.a.SUCCEEDED) {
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
                    d.j0.e_2 inputData = new d.j0.e_2(data);
                    d.j0.e_2.f(inputData);
                    d.j0.t_2.a builder = new d.j0.n_2.a(MergeAudioVideoWorker2.class);
                    builder.b.e = inputData;
                    d.j0.n_2 worker = (d.j0.n_2) builder.a();
                    d.j0.w.l_2 mgr = d.j0.w.l_2.d(_activity);
                    mgr.b(worker);
                    mgr.e(worker.a).observe(_activity, new TrimmerSaveObserver(_activity, progressDialog, result));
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
