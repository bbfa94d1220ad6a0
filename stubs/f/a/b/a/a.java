package f.a.b.a;

// Stand-in: the compiler's shared string-building helpers.
public class a {
    public static String B(StringBuilder sb, int value, String tail) {
        return sb.append(value).append(tail).toString();
    }

    public static StringBuilder J(String head) {
        return new StringBuilder(head);
    }

    public static String R(String head, Object value) {
        return head + value;
    }
}
