package f.f.a.a.i;

// Stand-in for GPUVideo's pixelation GL filter.
public class j_2 extends c_2 {
    public float i;
}
