package com.daasuu.gpuv.egl.filter;

// Stand-in for GPUVideo's solarize GL filter.
public class GlSolarizeFilter extends GlFilter {
}
