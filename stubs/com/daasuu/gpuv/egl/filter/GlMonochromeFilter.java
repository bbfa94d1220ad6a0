package com.daasuu.gpuv.egl.filter;

// Stand-in for GPUVideo's monochrome GL filter.
public class GlMonochromeFilter extends GlFilter {
}
