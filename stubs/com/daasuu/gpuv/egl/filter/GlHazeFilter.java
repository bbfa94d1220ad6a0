package com.daasuu.gpuv.egl.filter;

// Stand-in for GPUVideo's haze GL filter.
public class GlHazeFilter extends GlFilter {
    public float slope;
}
