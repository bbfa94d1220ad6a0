package f.u.b.u;

// Stand-in for CameraView's controls.Audio.
public enum a {
    ON, OFF
}
