package com.facebook.soloader.nativeloader;

// Stand-in for SoLoader's NativeLoader.
public class NativeLoader {
    public static SystemDelegate delegate;

    public static boolean isInitialized() {
        return delegate != null;
    }

    public static void init(SystemDelegate d) {
        delegate = d;
    }
}
