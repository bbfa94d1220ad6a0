package com.facebook.imagepipeline.core;

// Stand-in for Fresco's NativeCodeSetup: whether the pipeline uses native code.
public class NativeCodeSetup {
    public static boolean sUseNativeCode;
}
