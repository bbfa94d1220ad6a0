package f.a0.a;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;

// The app's service registry (MainApplication.serviceRegistry): objects keyed by class name; a
// registered Function is a provider, run on first fetch and replaced by what it builds.
public class a {
    public final Map<String, Object> b = new HashMap<>();

    @SuppressWarnings("unchecked")
    public synchronized <T> T a(Class<T> type) {
        Object o = b.get(type.getName());
        if (o instanceof Function) {
            o = ((Function<a, Object>) o).apply(this);
            b.put(type.getName(), o);
        }
        return (T) o;
    }
}
