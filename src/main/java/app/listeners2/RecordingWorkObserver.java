package app.listeners2;

import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.Fragment;
import androidx.work.WorkInfo;

import com.pridafen.app.activities.RecorderActivity;

import java.io.File;
import java.util.Objects;

public final class RecordingWorkObserver implements d.r.r_2 {
    public final f.s.a.e_2 callback;
    public final SongDetailsFragment fragment;
    public final File f;

    public RecordingWorkObserver(SongDetailsFragment songDetailsFragment, f.s.a.e_2 progress, File file) {
        this.fragment = songDetailsFragment;
        this.callback = progress;
        this.f = file;
    }

    /**
     * Ends the progress once the work finishes and opens the recorder only after success.
     */
    @Override
    public final void a(Object obj) {
        Fragment fragment = this.fragment;
        f.s.a.e_2 progress = this.callback;
        File file = this.f;
        WorkInfo workInfo = (WorkInfo) obj;
        Objects.requireNonNull(fragment);
        WorkInfo.State succeeded = WorkInfo.State.SUCCEEDED;
        WorkInfo.State state = workInfo.getState();
        // The progress is dismissed once the work has finished in any way
        if (state == WorkInfo.State.CANCELLED || state == WorkInfo.State.FAILED || state == succeeded) {
            progress.a();
        }
        // The recorder gets the audio file as a file URI under "audio"; cancelled or failed work
        // opens nothing.
        if (workInfo.getState() == succeeded) {
            Intent intent = new Intent(fragment.h1(), RecorderActivity.class);
            intent.putExtra("audio", Uri.fromFile(file));
            fragment.startActivity(intent);
        }
    }
}
