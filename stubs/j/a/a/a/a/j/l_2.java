package j.a.a.a.a.j;

// Stand-in for GPUImage's pixelation filter.
public class l_2 extends d_2 {
    public float k;
    public int l;
}
