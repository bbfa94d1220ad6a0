package jp.co.cyberagent.android.gpuimage.filter;

// Stand-in for GPUImage's vignette filter.
public class GPUImageVignetteFilter extends GPUImageFilter {
}
