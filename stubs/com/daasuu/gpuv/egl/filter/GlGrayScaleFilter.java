package com.daasuu.gpuv.egl.filter;

// Stand-in for GPUVideo's grayscale GL filter.
public class GlGrayScaleFilter extends GlFilter {
}
