package com.facebook.drawee.backends.pipeline;

// Stand-in for Fresco's Fresco: its initialized flag and the controller builder supplier.
public class Fresco {
    public static boolean sIsInitialized;
    public static PipelineDraweeControllerBuilderSupplier sDraweeControllerBuilderSupplier;
}
