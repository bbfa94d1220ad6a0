// Google Sign-In stand-in: the sign-in intent goes nowhere; a result carries the account a test supplied, else fails.
package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.tasks.Task;

public final class GoogleSignIn {
    private static volatile GoogleSignInAccount account;

    /** Test hook: the account the next sign-in result returns (null = sign-in fails). */
    public static void setAccount(GoogleSignInAccount signedIn) {
        account = signedIn;
    }

    public static GoogleSignInClient getClient(Activity activity, GoogleSignInOptions options) {
        return new GoogleSignInClient(activity, options);
    }

    public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data) {
        GoogleSignInAccount signedIn = account;
        return new Task<GoogleSignInAccount>().set(signedIn, signedIn != null ? null : new Exception("12501: sign-in cancelled"));
    }
}
