// Firebase verifyPhoneNumber completion listener stand-in: hands the send result to the callbacks.
package f.n.e.p;

import android.app.Activity;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.PhoneAuthProvider$ForceResendingToken;

import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import f.n.b.e.o.d_2;
import f.n.b.e.o.i_2;
import f.n.e.p.p.c0;

public class f0 implements d_2 {
    private final m_2 callbacks;

    public f0(FirebaseAuth auth, String phone, long timeout, TimeUnit unit, m_2 callbacks, Activity activity, Executor executor, boolean resend) {
        this.callbacks = callbacks;
    }

    @Override
    public void a(i_2 task) {
        if (task.q()) {
            callbacks.b(((c0) task.m()).a, new PhoneAuthProvider$ForceResendingToken());
        } else {
            callbacks.d((f.n.e.i_2) task.getException());
        }
    }
}
