package app.listeners2;

import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.work.WorkInfo;

import com.kaopiz.kprogresshud.KProgressHUD;
import com.pridafen.app.activities.RecorderActivity;

import java.io.File;
import java.util.Objects;

public final class RecordingWorkObserver implements Observer {
    public final KProgressHUD callback;
    public final SongDetailsFragment fragment;
    public final File f;

    public RecordingWorkObserver(SongDetailsFragment songDetailsFragment, KProgressHUD progress, File file) {
        this.fragment = songDetailsFragment;
        this.callback = progress;
        this.f = file;
    }

    /**
     * Ends the progress once the work finishes and opens the recorder only after success.
     */
    @Override
    public final void onChanged(Object obj) {
        Fragment fragment = this.fragment;
        KProgressHUD progress = this.callback;
        File file = this.f;
        WorkInfo workInfo = (WorkInfo) obj;
        Objects.requireNonNull(fragment);
        WorkInfo.State succeeded = WorkInfo.State.SUCCEEDED;
        WorkInfo.State state = workInfo.getState();
        // The progress is dismissed once the work has finished in any way
        if (state == WorkInfo.State.CANCELLED || state == WorkInfo.State.FAILED || state == succeeded) {
            progress.dismiss();
        }
        // The recorder gets the audio file as a file URI under "audio"; cancelled or failed work
        // opens nothing.
        if (workInfo.getState() == succeeded) {
            Intent intent = new Intent(fragment.requireContext(), RecorderActivity.class);
            intent.putExtra("audio", Uri.fromFile(file));
            fragment.startActivity(intent);
        }
    }
}
