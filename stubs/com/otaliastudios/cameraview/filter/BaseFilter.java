package com.otaliastudios.cameraview.filter;

// Stand-in for CameraView's filter.BaseFilter.
public abstract class BaseFilter {
    public abstract String getFragmentShader();

    /**
     * Empty here; CameraView's sets up GL.
     */
    public void onCreate(int programHandle) {
    }

    public void onPreDraw(long timestampUs, float[] transformMatrix) {
    }

    public void onDestroy() {
    }
}
