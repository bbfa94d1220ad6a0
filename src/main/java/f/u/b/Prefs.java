/*
 * Static wrappers over one SharedPreferences held in a public field. Every method reads that field
 * directly, so it must be assigned before the first call. Writes use apply(): the in-memory value
 * changes at once and the disk write is queued.
 */
package f.u.b;

import android.content.SharedPreferences;

// The app's preference helper over its default SharedPreferences (set by MainApplication).
public class Prefs {
    public static SharedPreferences preferences;

    public static SharedPreferences get() {
        return preferences;
    }

    public static String getString(String key, String def) {
        return preferences.getString(key, def);
    }

    public static long getLong(String key, long def) {
        return preferences.getLong(key, def);
    }

    public static void putLong(String key, long value) {
        preferences.edit().putLong(key, value).apply();
    }

    public static void putString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    public static void remove(String key) {
        preferences.edit().remove(key).apply();
    }
}
