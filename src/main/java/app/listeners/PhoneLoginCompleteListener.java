package app.listeners;

import com.kaopiz.kprogresshud.KProgressHUD;
import com.pridafen.app.MainApplication;
import com.pridafen.app.activities.PhoneLoginFirebaseActivity;

import app.network.ApiService;

public final class PhoneLoginCompleteListener implements f.n.b.e.o.d_2 {

    public final PhoneLoginFirebaseActivity activity;
    public final f.n.b.e.o.i_2 task;

    public PhoneLoginCompleteListener(PhoneLoginFirebaseActivity activity, f.n.b.e.o.i_2 task) {
        this.activity = activity;
        this.task = task;
    }

    @Override
    public void a(f.n.b.e.o.i_2 completedTask) {
        // The check is made on the task passed to the constructor, not on completedTask. The token
        // is still read from completedTask's result.
        if (this.task.q()) {
            String token = ((f.n.e.p.l_2) completedTask.m()).a;
            MainApplication.serviceRegistry.a(ApiService.class).loginWithFirebase(token)
                    .enqueue(new PhoneLoginFirebaseCallback(activity));
        } else {
            // Otherwise a() is called on the progress dialog, but only when one exists and its b()
            // check passes.
            KProgressHUD progressDialog = activity.progressDialog;
            if (progressDialog != null && progressDialog.isShowing()) {
                activity.progressDialog.dismiss();
            }
        }
    }
}
