// Firebase Auth stand-in: phone codes are made and checked locally; the id token is "firebase:<phone>".
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseApp;

import java.util.HashMap;
import java.util.Map;

import f.n.b.e.h.j.ph;

public class FirebaseAuth {
    private static final FirebaseAuth INSTANCE = new FirebaseAuth();
    /** Codes "sent" by SMS, by verification id (phone + "#" + n); lastCode is the newest, for tests. */
    public static final Map<String, String> codes = new HashMap<>();
    public static volatile String lastCode;
    public final ph m = new ph();

    public static FirebaseAuth getInstance() {
        return INSTANCE;
    }

    public static FirebaseAuth getInstance(FirebaseApp app) {
        return INSTANCE;
    }

    /** Accepts only the code sent for the credential's verification id. */
    public Task<AuthResult> signInWithCredential(PhoneAuthCredential credential) {
        String id = credential.verificationId;
        boolean ok = id != null && credential.code != null && credential.code.equals(codes.get(id));
        return new Task<AuthResult>().set(ok ? new AuthResult(new FirebaseUser(id.substring(0, id.indexOf('#')))) : null,
                ok ? null : new FirebaseAuthInvalidCredentialsException("The sms verification code is invalid."));
    }
}
