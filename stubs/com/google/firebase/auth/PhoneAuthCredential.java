// Firebase PhoneAuthCredential stand-in (x1 = PhoneAuthProvider.getCredential).
package com.google.firebase.auth;

public class PhoneAuthCredential {
    final String verificationId;
    final String code;

    private PhoneAuthCredential(String verificationId, String code) {
        this.verificationId = verificationId;
        this.code = code;
    }

    public static PhoneAuthCredential x1(String verificationId, String code) {
        return new PhoneAuthCredential(verificationId, code);
    }
}
