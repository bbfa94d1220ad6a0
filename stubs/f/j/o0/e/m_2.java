package f.j.o0.e;

// Stand-in for a Fresco pipeline flag class (static boolean a).
public class m_2 {
    public static boolean a;
}
