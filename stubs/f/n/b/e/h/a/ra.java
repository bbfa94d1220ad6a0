// Mobile Ads adapter creator stand-in.
package f.n.b.e.h.a;

public class ra {
}
