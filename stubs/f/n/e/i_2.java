// FirebaseException stand-in.
package f.n.e;

public class i_2 extends Exception {
    public i_2(String message) {
        super(message);
    }
}
