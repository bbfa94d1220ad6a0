package f.j.h0.f;

import android.util.Log;

// Stand-in for Fresco's FLog.
public class a {
    public static void j(Class<?> cls, String message) {
        Log.w(cls.getSimpleName(), message);
    }
}
