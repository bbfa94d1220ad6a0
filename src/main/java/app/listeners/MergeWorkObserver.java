/*
 * Watches the merge work's WorkInfo. On any finished state it closes the activity's progress
 * dialog, and only on success does it pass the merged file's path on.
 */
package app.listeners;

import androidx.lifecycle.Observer;
import androidx.work.WorkInfo;

import com.pridafen.app.activities.RecorderActivity;

import java.io.File;

/** Follows the merge of the picked song into the recording; the merged file goes on to proceedWithVideo. */
public final class MergeWorkObserver implements Observer<WorkInfo> {
    public final RecorderActivity activity;
    public final File file;

    public MergeWorkObserver(RecorderActivity activity, File file) {
        this.activity = activity;
        this.file = file;
    }

    @Override
    public void onChanged(WorkInfo workInfo) {
        WorkInfo.State state = workInfo.getState();
        // CANCELLED, FAILED and SUCCEEDED are the finished states. While the work is ENQUEUED,
        // BLOCKED or RUNNING, the dialog stays up.
        if (state == WorkInfo.State.CANCELLED || state == WorkInfo.State.FAILED || state == WorkInfo.State.SUCCEEDED) {
            activity.progressDialog.dismiss();
        }
        if (state == WorkInfo.State.SUCCEEDED) {
            // file is the output path given at construction; the work's output data is not read.
            activity.proceedWithVideo(file.getAbsolutePath());
        }
    }
}
