package com.otaliastudios.cameraview.controls;

// Stand-in for CameraView's controls.Audio.
public enum Audio {
    ON, OFF
}
