package com.daasuu.gpuv.egl.filter;

// Stand-in for GPUVideo's vignette GL filter.
public class GlVignetteFilter extends GlFilter {
}
