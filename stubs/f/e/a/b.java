package f.e.a;

import android.app.Activity;
import android.content.Context;

// Stand-in for Glide: b() get, d() with; k is the request-manager retriever (this object).
public class b {
    public final b k = this;

    public static b b(Context context) {
        return new b();
    }

    public static h d(Context context) {
        return new h();
    }

    public h c(Activity activity) {
        return new h();
    }
}
