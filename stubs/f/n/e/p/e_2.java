// FirebaseAuthInvalidCredentialsException stand-in.
package f.n.e.p;

public class e_2 extends f.n.e.i_2 {
    public e_2(String message) {
        super(message);
    }
}
