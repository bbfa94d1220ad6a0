package f.f.a.a.i;

// Stand-in for GPUVideo's solarize GL filter.
public class n_2 extends c_2 {
}
