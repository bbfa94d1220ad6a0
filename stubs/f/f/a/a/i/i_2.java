package f.f.a.a.i;

// Stand-in for GPUVideo's monochrome GL filter.
public class i_2 extends c_2 {
}
