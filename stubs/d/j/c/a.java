// Stand-in for androidx.core.content.ContextCompat (obfuscated): b = getColor; a_2 = LegacyServiceMapHolder.
package d.j.c;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class a {
    public static final Object a = new Object();

    public static int b(Context context, int id) {
        return context.getColor(id);
    }

    public static final class a_2 {
        public static final Map<Class<?>, String> a = new HashMap<>();
    }
}
