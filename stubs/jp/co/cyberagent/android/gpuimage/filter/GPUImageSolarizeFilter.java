package jp.co.cyberagent.android.gpuimage.filter;

// Stand-in for GPUImage's solarize filter.
public class GPUImageSolarizeFilter extends GPUImageFilter {
}
