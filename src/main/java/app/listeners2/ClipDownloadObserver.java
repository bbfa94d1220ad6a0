/*
 * Watches the WorkManager job for a clip download and closes the progress HUD once the job reaches
 * a terminal state. Only when the job succeeds does it pass the song and the downloaded file to
 * the grid fragment to start recording. The fragment, dialog, song and file are captured at
 * construction and never change.
 */
package app.listeners2;

import com.pridafen.app.data.models.Song;
import com.pridafen.app.fragments.ClipGridFragment;
import com.kaopiz.kprogresshud.KProgressHUD;

import java.io.File;

import androidx.lifecycle.Observer;
import androidx.work.WorkInfo;

public final class ClipDownloadObserver implements Observer {

    public final ClipGridFragment fragment;
    public final KProgressHUD progressDialog;
    public final Song song;
    public final File file;

    public ClipDownloadObserver(ClipGridFragment fragment, KProgressHUD progressDialog, Song song, File file) {
        this.fragment = fragment;
        this.progressDialog = progressDialog;
        this.song = song;
        this.file = file;
    }

    @Override
    public final void onChanged(Object object) {
        // The cast assumes the observed LiveData carries WorkInfo; any other value type throws
        // ClassCastException.
        WorkInfo workInfo = (WorkInfo) object;
        WorkInfo.State state = workInfo.getState();
        // the work has finished, whatever its outcome
        if (state == WorkInfo.State.CANCELLED || state == WorkInfo.State.FAILED || state == WorkInfo.State.SUCCEEDED) {
            progressDialog.dismiss();
        }
        if (workInfo.getState() == WorkInfo.State.SUCCEEDED) {
            fragment.startRecorder(song, file);
        }
    }
}
