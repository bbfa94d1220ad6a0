// RxBinding seek-bar change event stand-in (b = progress).
package f.q.a.b;

public class a {
    public final int b;

    public a(int b) {
        this.b = b;
    }
}
