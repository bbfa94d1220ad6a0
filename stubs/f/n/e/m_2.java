// FirebaseNetworkException stand-in (never thrown: nothing goes over the network).
package f.n.e;

public class m_2 extends i_2 {
    public m_2(String message) {
        super(message);
    }
}
