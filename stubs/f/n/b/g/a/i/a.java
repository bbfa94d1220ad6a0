// Play Core task listener marker stand-in (no methods).
package f.n.b.g.a.i;

public interface a {
}
