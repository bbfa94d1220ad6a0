package j.a.a.a.a.j;

// Stand-in for GPUImage's vignette filter.
public class q_2 extends d_2 {
}
