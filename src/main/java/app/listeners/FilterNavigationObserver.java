package app.listeners;

import android.app.Activity;
import android.content.Intent;

import androidx.lifecycle.Observer;
import androidx.work.WorkInfo;

import com.pridafen.app.activities.AdjustAudioActivity;
import com.pridafen.app.activities.FilterActivity;
import com.kaopiz.kprogresshud.KProgressHUD;

import java.io.File;

/**
 * Reacts to state changes of a background work item: it hides the progress dialog once the work
 * stops, and on success moves from the audio screen to the filter screen. The output file given at
 * construction is handed on as the video to filter, so it must be the file the work writes.
 */
public final class FilterNavigationObserver implements Observer<WorkInfo> {

    public final AdjustAudioActivity activity;
    public final KProgressHUD progressDialog;
    public final File outputFile;

    public FilterNavigationObserver(final AdjustAudioActivity activity,
                                    final KProgressHUD progressDialog,
                                    final File outputFile) {
        this.activity = activity;
        this.progressDialog = progressDialog;
        this.outputFile = outputFile;
    }

    @Override
    public void onChanged(WorkInfo workInfo) {
        final WorkInfo.State state = workInfo.getState();
        // These three states are terminal; while the work is enqueued, blocked or running the
        // dialog stays up.
        if (state == WorkInfo.State.CANCELLED || state == WorkInfo.State.FAILED
                || state == WorkInfo.State.SUCCEEDED) {
            this.progressDialog.dismiss();
        }
        // Only success navigates; on failure or cancel the user stays on the current screen with
        // the dialog gone.
        if (workInfo.getState() == WorkInfo.State.SUCCEEDED) {
            this.activity.setResult(Activity.RESULT_OK);
            // FilterActivity receives the output path under "video" and the activity's song id
            // under "song", then this activity finishes.
            final Intent intent = new Intent(this.activity, FilterActivity.class);
            intent.putExtra("video", this.outputFile.getAbsolutePath());
            intent.putExtra("song", this.activity.songId);
            this.activity.startActivity(intent);
            this.activity.finish();
        }
    }

}
