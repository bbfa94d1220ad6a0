package f.f.a.a.i;

// Stand-in for GPUVideo's grayscale GL filter.
public class e_2 extends c_2 {
}
