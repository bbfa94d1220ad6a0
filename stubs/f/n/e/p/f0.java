// Firebase verifyPhoneNumber completion listener stand-in: hands the send result to the callbacks.
package f.n.e.p;

import android.app.Activity;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseException;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.PhoneAuthProvider;

import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import f.n.e.p.p.c0;

public class f0 implements OnCompleteListener {
    private final PhoneAuthProvider.OnVerificationStateChangedCallbacks callbacks;

    /**
     * Only the callbacks are kept; timeout, executor and resend are ignored, so no auto-retrieval
     * timeout ever fires.
     */
    public f0(FirebaseAuth auth, String phone, long timeout, TimeUnit unit, PhoneAuthProvider.OnVerificationStateChangedCallbacks callbacks, Activity activity, Executor executor, boolean resend) {
        this.callbacks = callbacks;
    }

    @Override
    public void onComplete(Task task) {
        if (task.isSuccessful()) {
            callbacks.onCodeSent(((c0) task.getResult()).a, new PhoneAuthProvider.ForceResendingToken());
        } else {
            callbacks.onVerificationFailed((FirebaseException) task.getException());
        }
    }
}
