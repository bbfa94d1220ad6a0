package com.daasuu.gpuv.egl.filter;

// Stand-in for GPUVideo's posterize GL filter.
public class GlPosterizeFilter extends GlFilter {
}
