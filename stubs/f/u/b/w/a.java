package f.u.b.w;

// Stand-in for CameraView's filter.BaseFilter: g() fragment shader, i() onCreate, k() onPreDraw.
public abstract class a {
    public abstract String g();

    public void i(int program) {
    }

    public void k(long timestampUs, float[] texMatrix) {
    }

    public void onDestroy() {
    }
}
