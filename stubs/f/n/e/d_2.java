// FirebaseApp stand-in: one default app, no google-services config needed.
package f.n.e;

public class d_2 {
    private static final d_2 INSTANCE = new d_2();

    public static d_2 c() {
        return INSTANCE;
    }
}
