package j.a.a.a.a.j;

// Stand-in for GPUImage's grayscale filter.
public class i_2 extends d_2 {
}
