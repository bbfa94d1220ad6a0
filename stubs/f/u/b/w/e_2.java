package f.u.b.w;

// Stand-in for CameraView's OneParameterFilter.
public interface e_2 {
    void d(float value);

    float h();
}
