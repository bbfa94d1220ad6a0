package f.f.a.a.i;

// Stand-in for GPUVideo's sepia GL filter.
public class l_2 extends c_2 {
}
