// Firebase OnVerificationStateChangedCallbacks stand-in (b = onCodeSent, c = onVerificationCompleted, d = onVerificationFailed).
package f.n.e.p;

import com.google.firebase.auth.PhoneAuthCredential;
import com.google.firebase.auth.PhoneAuthProvider$ForceResendingToken;

public abstract class m_2 {
    public abstract void b(String verificationId, PhoneAuthProvider$ForceResendingToken token);

    public abstract void c(PhoneAuthCredential credential);

    public abstract void d(f.n.e.i_2 e);
}
