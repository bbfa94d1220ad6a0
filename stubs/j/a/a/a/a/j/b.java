package j.a.a.a.a.j;

// Stand-in for GPUImage's colour-invert filter.
public class b extends d_2 {
}
