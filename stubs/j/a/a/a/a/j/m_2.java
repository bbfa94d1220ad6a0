package j.a.a.a.a.j;

// Stand-in for GPUImage's posterize filter.
public class m_2 extends d_2 {
}
