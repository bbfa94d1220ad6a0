package jp.co.cyberagent.android.gpuimage.filter;

// Stand-in for GPUImage's brightness filter.
public class GPUImageBrightnessFilter extends GPUImageFilter {
    public int brightnessLocation;
    public float brightness;
}
