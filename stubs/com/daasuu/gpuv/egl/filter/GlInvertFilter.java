package com.daasuu.gpuv.egl.filter;

// Stand-in for GPUVideo's invert GL filter.
public class GlInvertFilter extends GlFilter {
}
