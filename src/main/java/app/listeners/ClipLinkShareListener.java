/*
 * Completion handler for building a clip's short dynamic link. It always dismisses the progress
 * HUD, then on success passes the short link and the chosen share platform to the activity's
 * shareLink.
 */
package app.listeners;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.dynamiclinks.ShortDynamicLink;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.pridafen.app.activities.MainActivity;
import app.ui.list.SharePlatform;

public final class ClipLinkShareListener implements OnCompleteListener<ShortDynamicLink> {
  public final MainActivity activity;
  public final KProgressHUD progressDialog;
  public final SharePlatform platform;

  @Override
  public final void onComplete(Task<ShortDynamicLink> result) {
    // Dismissal comes first so the HUD also closes on failure, where nothing else happens.
    progressDialog.dismiss();
    if (result.isSuccessful()) {
      // Only a successful task is shared: its short link goes to shareLink with the chosen
      // platform.
      activity.shareLink(result.getResult().getShortLink(), platform);
    }
  }

  public ClipLinkShareListener(
      MainActivity activity, KProgressHUD progressDialog, SharePlatform platform) {
    super();
    this.activity = activity;
    this.progressDialog = progressDialog;
    this.platform = platform;
  }
}
