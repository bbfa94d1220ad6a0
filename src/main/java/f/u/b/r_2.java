package f.u.b;

import android.content.SharedPreferences;

// The app's preference helper over its default SharedPreferences (set by MainApplication).
public class r_2 {
    public static SharedPreferences a_4;

    public static SharedPreferences f() {
        return a_4;
    }

    public static String g(String key, String def) {
        return a_4.getString(key, def);
    }

    public static long d(String key, long def) {
        return a_4.getLong(key, def);
    }

    public static void n(String key, long value) {
        a_4.edit().putLong(key, value).apply();
    }

    public static void o(String key, String value) {
        a_4.edit().putString(key, value).apply();
    }

    public static void p(String key) {
        a_4.edit().remove(key).apply();
    }
}
