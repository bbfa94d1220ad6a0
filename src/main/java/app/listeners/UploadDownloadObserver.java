/*
 * Watches a download's work item: it dismisses the progress dialog once the work ends in any
 * terminal state and shows a short "clip downloaded" toast only when it succeeded.
 */
package app.listeners;

import android.widget.Toast;

import androidx.lifecycle.Observer;
import androidx.work.WorkInfo;

import com.pridafen.app.R;
import com.pridafen.app.activities.MainActivity;
import com.kaopiz.kprogresshud.KProgressHUD;

public final class UploadDownloadObserver implements Observer<WorkInfo> {

    public final MainActivity activity;
    public final KProgressHUD progressDialog;

    public UploadDownloadObserver(final MainActivity activity, final KProgressHUD progressDialog) {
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
        // Cancelled or failed work closes the dialog without any toast.
        if (workInfo.getState() == WorkInfo.State.SUCCEEDED) {
            Toast.makeText(this.activity, R.string.message_clip_downloaded, Toast.LENGTH_SHORT).show();
        }
    }

}
