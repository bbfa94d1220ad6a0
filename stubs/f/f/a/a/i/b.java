package f.f.a.a.i;

// Stand-in for GPUVideo's exposure GL filter.
public class b extends c_2 {
}
