package com.daasuu.gpuv.egl.filter;

// Stand-in for GPUVideo's sharpen GL filter.
public class GlSharpenFilter extends GlFilter {
    public float sharpness;
}
