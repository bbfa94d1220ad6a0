// Stand-in for androidx.core.content.ContextCompat: getColor, and the legacy service name map (LegacyServiceMapHolder.SERVICES).
package androidx.core.content;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class ContextCompat {
    public static int getColor(Context context, int id) {
        return context.getColor(id);
    }

    public static final class LegacyServiceMapHolder {
        public static final Map<Class<?>, String> SERVICES = new HashMap<>();
    }
}
