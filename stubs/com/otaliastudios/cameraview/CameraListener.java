package com.otaliastudios.cameraview;

// Stand-in for CameraView's CameraListener (video callbacks only).
public abstract class CameraListener {
    public void onVideoRecordingStart() {
    }

    public void onVideoRecordingEnd() {
    }

    public void onVideoTaken(VideoResult result) {
    }
}
