package f.f.a.a.i;

// Stand-in for GPUVideo's GlFilter (base of the video filters); draws nothing.
public class c_2 {
}
