// Firebase user stand-in: a user signed in by phone number.
package com.google.firebase.auth;

import f.n.e.d_2;

public class FirebaseUser {
    final String phone;

    FirebaseUser(String phone) {
        this.phone = phone;
    }

    /** getApp. */
    public d_2 E1() {
        return d_2.c();
    }
}
