package com.facebook.imagepipeline.core;

import android.content.Context;

// Stand-in for Fresco's ImagePipelineConfig and its Builder.
public class ImagePipelineConfig {
    public final Context context;

    public static class Builder {
        public final Context context;

        public Builder(Context context) {
            this.context = context;
        }
    }

    public ImagePipelineConfig(Builder builder) {
        context = builder.context;
    }
}
