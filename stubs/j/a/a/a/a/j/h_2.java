package j.a.a.a.a.j;

// Stand-in for GPUImage's gamma filter.
public class h_2 extends d_2 {
    public int i;
    public float j;
}
