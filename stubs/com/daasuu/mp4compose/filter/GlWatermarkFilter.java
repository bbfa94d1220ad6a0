package com.daasuu.mp4compose.filter;

import android.graphics.Bitmap;

import com.daasuu.gpuv.egl.filter.GlFilter;

// Stand-in for Mp4Composer's GlWatermarkFilter: the image and its corner. It extends the GPUVideo GlFilter stand-in,
// the one filter type the composer stand-in takes.
public class GlWatermarkFilter extends GlFilter {
    public final Bitmap bitmap;
    public final Position position;

    public enum Position {
        LEFT_TOP, RIGHT_TOP, LEFT_BOTTOM, RIGHT_BOTTOM
    }

    public GlWatermarkFilter(Bitmap bitmap, Position position) {
        this.bitmap = bitmap;
        this.position = position;
    }
}
