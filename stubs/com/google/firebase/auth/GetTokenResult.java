// Firebase GetTokenResult stand-in: a = the id token (the field getToken() returns).
package com.google.firebase.auth;

public class GetTokenResult {
    public final String a;

    public GetTokenResult(String a) {
        this.a = a;
    }
}
