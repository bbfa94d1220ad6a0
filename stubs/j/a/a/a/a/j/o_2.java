package j.a.a.a.a.j;

// Stand-in for GPUImage's sharpen filter.
public class o_2 extends d_2 {
    public int i;
    public float j;
}
