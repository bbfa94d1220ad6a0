/*
 * Watches one WorkManager job and dismisses the progress HUD when the job ends. Only on success
 * does it open the recorder screen, with the given file as the audio input. States such as
 * ENQUEUED or RUNNING change nothing.
 */
package app.listeners2;

import android.content.Intent;
import android.net.Uri;

import androidx.lifecycle.Observer;
import androidx.work.WorkInfo;

import com.kaopiz.kprogresshud.KProgressHUD;
import com.pridafen.app.activities.RecorderActivity;

import java.io.File;
import java.util.Objects;

public final class RecordingWorkObserver implements Observer {
    public final KProgressHUD progress;
    public final SongDetailsFragment fragment;
    public final File file;

    public RecordingWorkObserver(SongDetailsFragment songDetailsFragment, KProgressHUD progress, File file) {
        this.fragment = songDetailsFragment;
        this.progress = progress;
        this.file = file;
    }

    @Override
    public final void onChanged(Object obj) {
        WorkInfo workInfo = (WorkInfo) obj;
        Objects.requireNonNull(fragment);
        WorkInfo.State state = workInfo.getState();
        // The progress is dismissed once the work has finished in any way
        if (state == WorkInfo.State.CANCELLED || state == WorkInfo.State.FAILED || state == WorkInfo.State.SUCCEEDED) {
            progress.dismiss();
        }
        if (workInfo.getState() == WorkInfo.State.SUCCEEDED) {
            Intent intent = new Intent(fragment.requireContext(), RecorderActivity.class);
            intent.putExtra("audio", Uri.fromFile(file));
            fragment.startActivity(intent);
        }
    }
}
