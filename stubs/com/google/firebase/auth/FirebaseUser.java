// Firebase user stand-in: a user signed in by phone number.
package com.google.firebase.auth;

import com.google.firebase.FirebaseApp;

public class FirebaseUser {
    final String phone;

    FirebaseUser(String phone) {
        this.phone = phone;
    }

    /** getApp. */
    public FirebaseApp E1() {
        return FirebaseApp.getInstance();
    }
}
