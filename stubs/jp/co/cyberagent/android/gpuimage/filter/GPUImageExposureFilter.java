package jp.co.cyberagent.android.gpuimage.filter;

// Stand-in for GPUImage's exposure filter.
public class GPUImageExposureFilter extends GPUImageFilter {
}
