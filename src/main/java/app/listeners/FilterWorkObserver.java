/*
 * Watches a filter work job and acts only once the job ends. On success it hides the progress
 * dialog, opens the upload screen with the activity's song id and the produced video's absolute
 * path, then finishes the filter screen. On cancel or failure it only hides the dialog. Earlier
 * states such as running change nothing, so the dialog stays up while the work is in progress.
 */
package app.listeners;

import android.content.Intent;

import androidx.lifecycle.Observer;
import androidx.work.WorkInfo;

import com.kaopiz.kprogresshud.KProgressHUD;
import com.pridafen.app.activities.FilterActivity;
import com.pridafen.app.activities.UploadActivity;

import java.io.File;

public final class FilterWorkObserver implements Observer<WorkInfo> {

    public final FilterActivity activity;
    public final KProgressHUD progressDialog;
    public final File file;

    public FilterWorkObserver(FilterActivity activity, KProgressHUD progressDialog, File file) {
        this.activity = activity;
        this.progressDialog = progressDialog;
        this.file = file;
    }

    @Override
    public void onChanged(WorkInfo workInfo) {
        WorkInfo.State state = workInfo.getState();
        // CANCELLED and FAILED are grouped because both end the job and need only the dialog
        // closed.
        boolean stopped = state == WorkInfo.State.CANCELLED || state == WorkInfo.State.FAILED;
        if (state == WorkInfo.State.SUCCEEDED) {
            progressDialog.dismiss();
            Intent intent = new Intent(activity, UploadActivity.class);
            intent.putExtra("song", activity.songId);
            intent.putExtra("video", file.getAbsolutePath());
            activity.startActivity(intent);
            // Finishing after starting the upload screen takes the filter screen off the back
            // stack.
            activity.finish();
        } else if (stopped) {
            progressDialog.dismiss();
        }
    }
}
