// GoogleSignInClient stand-in: a_4 = context, c = options, f() = implementation kind (2 = plain intent).
package f.n.b.e.b.a.e;

import android.content.Context;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

public class a {
    public final Context a_4;
    public final GoogleSignInOptions c;

    public a(Context context, GoogleSignInOptions options) {
        a_4 = context;
        c = options;
    }

    public int f() {
        return 2;
    }
}
