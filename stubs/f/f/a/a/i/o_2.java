package f.f.a.a.i;

// Stand-in for GPUVideo's vignette GL filter.
public class o_2 extends c_2 {
}
