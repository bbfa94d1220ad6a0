package j.a.a.a.a.j;

// Stand-in for GPUImage's haze filter.
public class j_2 extends d_2 {
    public float k;
    public int l;
}
