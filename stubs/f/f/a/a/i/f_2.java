package f.f.a.a.i;

// Stand-in for GPUVideo's haze GL filter.
public class f_2 extends c_2 {
    public float j;
}
