package jp.co.cyberagent.android.gpuimage.filter;

// Stand-in for GPUImage's monochrome filter.
public class GPUImageMonochromeFilter extends GPUImageFilter {
}
