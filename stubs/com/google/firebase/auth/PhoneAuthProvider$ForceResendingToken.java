// Firebase resend token stand-in, under the top-level name the code imports.
package com.google.firebase.auth;

public class PhoneAuthProvider$ForceResendingToken {
}
