// Play services ObjectWrapper stand-in.
package f.n.b.e.f;

public class b<T> {
    public final T a;

    public b(T a) {
        this.a = a;
    }
}
