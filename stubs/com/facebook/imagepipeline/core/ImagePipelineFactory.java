package com.facebook.imagepipeline.core;

// Stand-in for Fresco's ImagePipelineFactory: keeps the config it is initialised with.
public class ImagePipelineFactory {
    public static ImagePipelineConfig config;

    public static void initialize(ImagePipelineConfig config) {
        ImagePipelineFactory.config = config;
    }
}
