package com.facebook.imagepipeline.systrace;

// Stand-in for Fresco's FrescoSystrace: never tracing.
public class FrescoSystrace {
    public static boolean isTracing() {
        return false;
    }
}
