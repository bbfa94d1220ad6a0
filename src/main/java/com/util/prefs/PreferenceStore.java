package com.util.prefs;

/** The app's stored settings (the default SharedPreferences behind f.u.b.Prefs). */
public class PreferenceStore {
    public static void remove(String key) {
        f.u.b.Prefs.remove(key);
    }
}
