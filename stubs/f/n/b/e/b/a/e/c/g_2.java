// Google Sign-In intent helper stand-in: a(Context, options) = sign-in intent (resolves to nothing); field a = logger.
package f.n.b.e.b.a.e.c;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

public final class g_2 {
    public static final g_2 a = new g_2();

    public static Intent a(Context context, GoogleSignInOptions options) {
        return new Intent("com.google.android.gms.auth.GOOGLE_SIGN_IN");
    }

    public void a(String message) {
        Log.d("GoogleSignIn", message);
    }
}
