package jp.co.cyberagent.android.gpuimage.filter;

// Stand-in for GPUImage's posterize filter.
public class GPUImagePosterizeFilter extends GPUImageFilter {
}
