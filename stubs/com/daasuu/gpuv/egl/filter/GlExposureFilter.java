package com.daasuu.gpuv.egl.filter;

// Stand-in for GPUVideo's exposure GL filter.
public class GlExposureFilter extends GlFilter {
}
