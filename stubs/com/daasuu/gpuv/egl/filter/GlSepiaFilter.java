package com.daasuu.gpuv.egl.filter;

// Stand-in for GPUVideo's sepia GL filter.
public class GlSepiaFilter extends GlFilter {
}
