/*
 * Watches the upload work item: the progress dialog closes in any terminal state, and on success
 * the upload screen returns RESULT_OK to its caller and finishes.
 */
package app.listeners;

import android.app.Activity;

import androidx.lifecycle.Observer;
import androidx.work.WorkInfo;

import com.pridafen.app.activities.UploadActivity;
import com.kaopiz.kprogresshud.KProgressHUD;

public final class UploadFinishObserver implements Observer<WorkInfo> {

    public final UploadActivity activity;
    public final KProgressHUD progressDialog;

    public UploadFinishObserver(UploadActivity activity, KProgressHUD progressDialog) {
        this.activity = activity;
        this.progressDialog = progressDialog;
    }

    @Override
    public void onChanged(WorkInfo workInfo) {
        final WorkInfo.State state = workInfo.getState();
        if (state == WorkInfo.State.CANCELLED || state == WorkInfo.State.FAILED
                || state == WorkInfo.State.SUCCEEDED) {
            this.progressDialog.dismiss();
        }
        // A cancelled or failed upload keeps the screen open so the user can try again.
        if (workInfo.getState() == WorkInfo.State.SUCCEEDED) {
            this.activity.setResult(Activity.RESULT_OK);
            this.activity.finish();
        }
    }
}
