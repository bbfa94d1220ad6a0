package com.util.prefs;

/** The app's stored settings (the default SharedPreferences behind f.u.b.r_2). */
public class PreferenceStore {
    public static void remove(String key) {
        f.u.b.r_2.p(key);
    }
}
