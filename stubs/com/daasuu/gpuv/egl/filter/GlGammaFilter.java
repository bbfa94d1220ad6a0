package com.daasuu.gpuv.egl.filter;

// Stand-in for GPUVideo's gamma GL filter.
public class GlGammaFilter extends GlFilter {
    public float gamma;
}
