package jp.co.cyberagent.android.gpuimage.filter;

// Stand-in for GPUImage's gamma filter.
public class GPUImageGammaFilter extends GPUImageFilter {
    public int gammaLocation;
    public float gamma;
}
