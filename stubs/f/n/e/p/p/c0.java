// Firebase send-verification-code response stand-in: a = verification id.
package f.n.e.p.p;

public class c0 {
    public final String a;

    public c0(String a) {
        this.a = a;
    }
}
