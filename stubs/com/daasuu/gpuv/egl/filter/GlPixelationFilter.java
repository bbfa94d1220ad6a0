package com.daasuu.gpuv.egl.filter;

// Stand-in for GPUVideo's pixelation GL filter.
public class GlPixelationFilter extends GlFilter {
    public float pixel;
}
