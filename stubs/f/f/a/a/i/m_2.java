package f.f.a.a.i;

// Stand-in for GPUVideo's sharpen GL filter.
public class m_2 extends c_2 {
    public float k;
}
