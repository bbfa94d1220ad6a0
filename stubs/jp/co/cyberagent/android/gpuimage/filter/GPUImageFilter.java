package jp.co.cyberagent.android.gpuimage.filter;

// Stand-in for GPUImage's GPUImageFilter (base of the image filters); draws nothing.
public class GPUImageFilter {
    // There is no GL program to set the uniform on.
    public void setFloat(int location, float value) {
    }
}
