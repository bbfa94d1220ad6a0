package jp.co.cyberagent.android.gpuimage.filter;

// Stand-in for GPUImage's haze filter.
public class GPUImageHazeFilter extends GPUImageFilter {
    public float slope;
    public int slopeLocation;
}
