// Firebase user stand-in: a user signed in by phone number.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;

public class FirebaseUser {
    final String phone;

    FirebaseUser(String phone) {
        this.phone = phone;
    }

    /** The id token is "firebase:<phone>". */
    public Task<GetTokenResult> getIdToken(boolean forceRefresh) {
        return new Task<GetTokenResult>().set(new GetTokenResult("firebase:" + phone), null);
    }
}
