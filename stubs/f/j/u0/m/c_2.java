package f.j.u0.m;

// Stand-in for SoLoader's SystemDelegate.
public class c_2 {
}
