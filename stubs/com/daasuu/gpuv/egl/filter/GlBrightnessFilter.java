package com.daasuu.gpuv.egl.filter;

// Stand-in for GPUVideo's brightness GL filter.
public class GlBrightnessFilter extends GlFilter {
    public float brightness;
}
