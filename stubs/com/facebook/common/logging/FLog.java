package com.facebook.common.logging;

import android.util.Log;

// Stand-in for Fresco's FLog.
public class FLog {
    public static void w(Class<?> cls, String message) {
        Log.w(cls.getSimpleName(), message);
    }
}
