/*
 * Watches the WorkInfo of a song preparation job. Any terminal state closes the progress dialog,
 * and success hands the chosen song and a file Uri for the output to the picker activity.
 */
package app.listeners;

import android.net.Uri;

import androidx.lifecycle.Observer;
import androidx.work.WorkInfo;

import com.kaopiz.kprogresshud.KProgressHUD;
import com.pridafen.app.activities.SongPickerActivity;
import com.pridafen.app.data.models.Song;

import java.io.File;
import java.util.Objects;

public final class SongSelectObserver implements Observer {
    public final SongPickerActivity activity;
    public final KProgressHUD progressDialog;
    public final Song song;
    /**
     * The file the job writes; it is read only after the job succeeds.
     */
    public final File outputFile;

    public SongSelectObserver(SongPickerActivity activity, final KProgressHUD progressDialog, Song song, File outputFile) {
        this.activity = activity;
        this.progressDialog = progressDialog;
        this.song = song;
        this.outputFile = outputFile;
    }

    @Override
    public final void onChanged(Object obj) {
        final WorkInfo workInfo = (WorkInfo) obj;
        Objects.requireNonNull(activity);
        // Cancelled and failed count as done, so the dialog never stays open once the job has
        // stopped.
        final boolean isDone = workInfo.getState() == WorkInfo.State.SUCCEEDED || workInfo.getState() == WorkInfo.State.CANCELLED || workInfo.getState() == WorkInfo.State.FAILED;

        if (isDone) {
            progressDialog.dismiss();
        }

        if (workInfo.getState() == WorkInfo.State.SUCCEEDED) {
            activity.handlePicked(song, Uri.fromFile(outputFile));
        }
    }
}
