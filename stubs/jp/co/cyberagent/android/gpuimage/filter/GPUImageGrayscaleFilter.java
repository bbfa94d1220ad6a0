package jp.co.cyberagent.android.gpuimage.filter;

// Stand-in for GPUImage's grayscale filter.
public class GPUImageGrayscaleFilter extends GPUImageFilter {
}
