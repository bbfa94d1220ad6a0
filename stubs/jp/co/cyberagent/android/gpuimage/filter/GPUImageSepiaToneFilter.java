package jp.co.cyberagent.android.gpuimage.filter;

// Stand-in for GPUImage's sepia filter.
public class GPUImageSepiaToneFilter extends GPUImageFilter {
}
