package f.u.b.w;

// Stand-in for CameraView's TwoParameterFilter.
public interface f_2 extends e_2 {
    void b(float value);

    float f();
}
