package j.a.a.a.a.j;

// Stand-in for GPUImage's monochrome filter.
public class k_2 extends d_2 {
}
