package jp.co.cyberagent.android.gpuimage.filter;

// Stand-in for GPUImage's pixelation filter.
public class GPUImagePixelationFilter extends GPUImageFilter {
    public float pixel;
    public int pixelLocation;
}
