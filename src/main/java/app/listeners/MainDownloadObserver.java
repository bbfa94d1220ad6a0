/*
 * Hides a progress dialog as soon as a watched work item reaches a terminal state, whether
 * cancelled, failed or succeeded.
 */
package app.listeners;

import androidx.lifecycle.Observer;
import androidx.work.WorkInfo;

import com.kaopiz.kprogresshud.KProgressHUD;

public final class MainDownloadObserver implements Observer<WorkInfo> {

    public final KProgressHUD progressDialog;

    public MainDownloadObserver(final KProgressHUD progressDialog) {
        this.progressDialog = progressDialog;
    }

    @Override
    public void onChanged(WorkInfo workInfo) {
        final WorkInfo.State state = workInfo.getState();
        if (state == WorkInfo.State.CANCELLED || state == WorkInfo.State.FAILED
                || state == WorkInfo.State.SUCCEEDED) {
            this.progressDialog.dismiss();
        }
    }

}
