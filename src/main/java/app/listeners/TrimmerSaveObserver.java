/*
 * Follows the audio/video merge job queued by TrimmerMergeObserver and, on success, passes the
 * merged file to the trimmer activity's next-screen step.
 */
package app.listeners;

import androidx.lifecycle.Observer;
import androidx.work.WorkInfo;

import com.kaopiz.kprogresshud.KProgressHUD;
import com.pridafen.app.activities.TrimmerActivity;

import java.io.File;
import java.util.Objects;

public final class TrimmerSaveObserver implements Observer {
    public final TrimmerActivity activity;
    public final KProgressHUD progressDialog;
    /**
     * The merged file that this job was given as its output path.
     */
    public final File outputFile;

    public TrimmerSaveObserver(TrimmerActivity activity, final KProgressHUD progressDialog, File outputFile) {
        this.activity = activity;
        this.progressDialog = progressDialog;
        this.outputFile = outputFile;
    }

    @Override
    public final void onChanged(Object obj) {
        final WorkInfo workInfo = (WorkInfo) obj;
        Objects.requireNonNull(activity);
        // Any terminal state closes the dialog; succeeded then goes on to launchNextScreen.
        final boolean isDone = workInfo.getState() == WorkInfo.State.SUCCEEDED || workInfo.getState() == WorkInfo.State.CANCELLED || workInfo.getState() == WorkInfo.State.FAILED;

        if (isDone) {
            progressDialog.dismiss();
        }

        if (workInfo.getState() == WorkInfo.State.SUCCEEDED) {
            activity.launchNextScreen(outputFile);
        }
    }
}
