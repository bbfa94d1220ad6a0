package com.daasuu.gpuv.egl.filter;

// Stand-in for GPUVideo's GlFilter (base of the video filters); draws nothing.
public class GlFilter {
}
