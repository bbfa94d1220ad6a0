package com.facebook.drawee.backends.pipeline;

import android.content.Context;

// Stand-in for Fresco's PipelineDraweeControllerBuilderSupplier.
public class PipelineDraweeControllerBuilderSupplier {
    public final Context context;

    /**
     * Only keeps the context; Fresco's supplier also builds the Drawee controller builders.
     */
    public PipelineDraweeControllerBuilderSupplier(Context context) {
        this.context = context;
    }
}
