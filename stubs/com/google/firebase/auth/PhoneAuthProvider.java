// Firebase PhoneAuthProvider stand-in: the resend token and the verification callbacks.
package com.google.firebase.auth;

import com.google.firebase.FirebaseException;

public class PhoneAuthProvider {
    public static PhoneAuthCredential getCredential(String verificationId, String smsCode) {
        return new PhoneAuthCredential(verificationId, smsCode);
    }

    public static class ForceResendingToken {
    }

    public abstract static class OnVerificationStateChangedCallbacks {
        /**
         * This is abstract here, while in Firebase onCodeSent has an empty default, so
         * implementors need not override it.
         */
        public abstract void onCodeSent(String verificationId, ForceResendingToken token);

        public abstract void onVerificationCompleted(PhoneAuthCredential credential);

        public abstract void onVerificationFailed(FirebaseException e);
    }
}
