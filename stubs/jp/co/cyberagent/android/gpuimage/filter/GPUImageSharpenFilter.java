package jp.co.cyberagent.android.gpuimage.filter;

// Stand-in for GPUImage's sharpen filter.
public class GPUImageSharpenFilter extends GPUImageFilter {
    public int sharpnessLocation;
    public float sharpness;
}
