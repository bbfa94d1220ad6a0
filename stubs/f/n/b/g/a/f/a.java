// Play Core StateUpdatedListener stand-in (a = onStateUpdate).
package f.n.b.g.a.f;

public interface a {
    void a(Object state);
}
