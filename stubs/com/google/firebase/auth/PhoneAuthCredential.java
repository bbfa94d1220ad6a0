// Firebase PhoneAuthCredential stand-in: made by PhoneAuthProvider.getCredential.
package com.google.firebase.auth;

/**
 * This is not an AuthCredential here, and it has no getSmsCode accessor.
 */
public class PhoneAuthCredential {
    final String verificationId;
    final String code;

    PhoneAuthCredential(String verificationId, String code) {
        this.verificationId = verificationId;
        this.code = code;
    }
}
