package com.otaliastudios.cameraview.controls;

// Stand-in for CameraView's Flash.
public enum Flash {
    OFF, TORCH
}
