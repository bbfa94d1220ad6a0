package com.otaliastudios.cameraview.controls;

// Stand-in for CameraView's Facing.
public enum Facing {
    BACK, FRONT
}
