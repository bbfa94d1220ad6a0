// Mobile Ads feature flag stand-in: a fixed value.
package f.n.b.e.h.a;

public class v<T> {
    final T a;

    public v(T a) {
        this.a = a;
    }
}
