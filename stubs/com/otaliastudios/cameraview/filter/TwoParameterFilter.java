package com.otaliastudios.cameraview.filter;

// Stand-in for CameraView's TwoParameterFilter.
public interface TwoParameterFilter extends OneParameterFilter {
    void setParameter2(float value);

    float getParameter2();
}
