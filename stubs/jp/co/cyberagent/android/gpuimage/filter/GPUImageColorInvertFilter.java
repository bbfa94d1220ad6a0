package jp.co.cyberagent.android.gpuimage.filter;

// Stand-in for GPUImage's colour-invert filter.
public class GPUImageColorInvertFilter extends GPUImageFilter {
}
