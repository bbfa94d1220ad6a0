/*
 * Completion listener for building a profile's short dynamic link. It closes the progress dialog,
 * then hands the short link and the chosen platform to MainActivity.shareLink.
 */
package app.listeners;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.dynamiclinks.ShortDynamicLink;
import com.pridafen.app.activities.MainActivity;
import app.ui.list.SharePlatform;
import com.kaopiz.kprogresshud.KProgressHUD;

public final class ProfileLinkShareListener implements OnCompleteListener<ShortDynamicLink> {

    public final MainActivity activity;
    public final KProgressHUD progressDialog;
    /**
     * Fixed at construction, so one listener shares to one platform only.
     */
    public final SharePlatform platform;

    public ProfileLinkShareListener(final MainActivity activity, final KProgressHUD progressDialog, final SharePlatform platform) {
        this.activity = activity;
        this.progressDialog = progressDialog;
        this.platform = platform;
    }

    /**
     * The dialog is dismissed on every completion, success or failure.
     */
    @Override
    public void onComplete(Task<ShortDynamicLink> task) {
        this.progressDialog.dismiss();
        // Sharing happens only on success; failure gives no feedback.
        if (task.isSuccessful()) {
            // getResult is read only after isSuccessful. On a failed task it would throw instead
            // of returning a link.
            this.activity.shareLink(task.getResult().getShortLink(), this.platform);
        }
    }
}
