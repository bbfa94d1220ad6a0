package com.otaliastudios.cameraview.filter;

// Stand-in for CameraView's OneParameterFilter.
public interface OneParameterFilter {
    void setParameter1(float value);

    float getParameter1();
}
