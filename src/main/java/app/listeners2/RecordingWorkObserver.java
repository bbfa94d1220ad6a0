package app.listeners2;

import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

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
        d.j0.r_2 workInfo = (d.j0.r_2) obj;
        Objects.requireNonNull(fragment);
        d.j0.r_2.a succeeded = d.j0.r_2.a.SUCCEEDED;
        d.j0.r_2.a state = workInfo.b;
        // The progress is dismissed once the work has finished in any way
        if (state == d.j0.r_2.a.CANCELLED || state == d.j0.r_2.a.FAILED || state == succeeded) {
            progress.dismiss();
        }
        // The recorder gets the audio file as a file URI under "audio"; cancelled or failed work
        // opens nothing.
        if (workInfo.b == succeeded) {
            Intent intent = new Intent(fragment.requireContext(), RecorderActivity.class);
            intent.putExtra("audio", Uri.fromFile(file));
            fragment.startActivity(intent);
        }
    }
}
