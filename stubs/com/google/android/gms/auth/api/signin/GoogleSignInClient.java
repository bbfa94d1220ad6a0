// GoogleSignInClient stand-in: a_4 = context, c = options, f() = implementation kind (2 = plain intent).
package com.google.android.gms.auth.api.signin;

import android.content.Context;

public class GoogleSignInClient {
    public final Context a_4;
    public final GoogleSignInOptions c;

    public GoogleSignInClient(Context context, GoogleSignInOptions options) {
        a_4 = context;
        c = options;
    }

    public int f() {
        return 2;
    }
}
