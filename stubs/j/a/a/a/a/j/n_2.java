package j.a.a.a.a.j;

// Stand-in for GPUImage's sepia filter.
public class n_2 extends d_2 {
}
