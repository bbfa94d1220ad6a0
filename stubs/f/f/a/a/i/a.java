package f.f.a.a.i;

// Stand-in for GPUVideo's brightness GL filter.
public class a extends c_2 {
    public float i;
}
