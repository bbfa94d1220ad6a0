// Stand-in for androidx.work.Data (real name; the work is in d.j0.e_2).
package androidx.work;

import java.util.Map;

public class Data extends d.j0.e_2 {
    public Data(Map<String, ?> values) {
        super(values);
    }

    public static byte[] toByteArrayInternal(Data data) {
        return f(data);
    }
}
