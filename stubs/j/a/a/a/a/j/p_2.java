package j.a.a.a.a.j;

// Stand-in for GPUImage's solarize filter.
public class p_2 extends d_2 {
}
