package f.f.a.a.i;

// Stand-in for GPUVideo's gamma GL filter.
public class d_2 extends c_2 {
    public float i;
}
