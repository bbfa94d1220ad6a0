package f.f.a.a.i;

// Stand-in for GPUVideo's posterize GL filter.
public class k_2 extends c_2 {
}
