package q.a.a.b;

import java.util.StringJoiner;

// Stand-in for commons-lang3 StringUtils: a is join (null items as empty).
public class a {
    public static String a(Iterable<?> items, String separator) {
        StringJoiner joiner = new StringJoiner(separator);
        for (Object item : items) {
            joiner.add(item == null ? "" : item.toString());
        }
        return joiner.toString();
    }
}
