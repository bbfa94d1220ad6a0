// Firebase GetTokenResult stand-in: a = the id token.
package f.n.e.p;

public class l_2 {
    public final String a;

    public l_2(String a) {
        this.a = a;
    }
}
