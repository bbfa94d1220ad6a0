package app.listeners;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.pridafen.app.activities.MainActivity;
import app.ui.list.SharePlatform;

public final class SignInCompleteListener implements OnCompleteListener<f.n.e.t.d_2> {
  public final MainActivity activity;
  public final KProgressHUD progressDialog;
  public final SharePlatform target;

  @Override
  public final void onComplete(Task<f.n.e.t.d_2> result) {
    // This call comes before the success check, so it runs on failure too.
    progressDialog.dismiss();
    if (result.isSuccessful()) {
      // Only a successful task is shared: its R0() value goes to shareLink with the chosen
      // platform.
      activity.shareLink(result.getResult().R0(), target);
    }
  }

  public SignInCompleteListener(
      MainActivity activity, KProgressHUD progressDialog, SharePlatform target) {
    super();
    this.activity = activity;
    this.progressDialog = progressDialog;
    this.target = target;
  }
}
