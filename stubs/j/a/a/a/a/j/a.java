package j.a.a.a.a.j;

// Stand-in for GPUImage's brightness filter.
public class a extends d_2 {
    public int i;
    public float j;
}
