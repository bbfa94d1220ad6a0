/*
 * Handles the end of a Firebase ID token request during phone login. When the stored task
 * succeeded, the token from the completed task's GetTokenResult is sent to the app server's
 * Firebase login endpoint. The reply goes to a callback bound to the same activity. When the task
 * did not succeed, no request is made and only the activity's progress dialog is closed.
 */
package app.listeners;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.GetTokenResult;
import com.pridafen.app.MainApplication;
import com.pridafen.app.activities.PhoneLoginFirebaseActivity;

import app.network.ApiService;

public final class PhoneLoginCompleteListener implements OnCompleteListener {

    public final PhoneLoginFirebaseActivity activity;
    public final Task task;

    public PhoneLoginCompleteListener(PhoneLoginFirebaseActivity activity, Task task) {
        this.activity = activity;
        this.task = task;
    }

    @Override
    public void onComplete(Task completedTask) {
        // Success is read from the task given at construction, while the token is read from the
        // task passed to this method.
        if (this.task.isSuccessful()) {
            String token = ((GetTokenResult) completedTask.getResult()).getToken();
            MainApplication.serviceRegistry.get(ApiService.class).loginWithFirebase(token)
                    .enqueue(new PhoneLoginFirebaseCallback(activity));
        } else {
            // Otherwise the progress dialog is dismissed, but only when one exists and is showing.
            if (activity.progressDialog != null && activity.progressDialog.isShowing()) {
                activity.progressDialog.dismiss();
            }
        }
    }
}
