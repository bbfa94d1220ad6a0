package j.a.a.a.a.j;

// Stand-in for GPUImage's exposure filter.
public class c_2 extends d_2 {
}
