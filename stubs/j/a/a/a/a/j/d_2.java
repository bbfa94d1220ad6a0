package j.a.a.a.a.j;

// Stand-in for GPUImage's GPUImageFilter (base of the image filters); draws nothing.
public class d_2 {
    // setFloat(uniform location, value): there is no GL program to set it on.
    public void f(int location, float value) {
    }
}
