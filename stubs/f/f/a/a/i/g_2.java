package f.f.a.a.i;

// Stand-in for GPUVideo's invert GL filter.
public class g_2 extends c_2 {
}
