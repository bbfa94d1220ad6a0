package f.a0.a;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;

// The app's service registry (MainApplication.serviceRegistry): objects keyed by class name; a
// registered Function is a provider, run on first fetch and replaced by what it builds.
public class ServiceRegistry {
    public final Map<String, Object> services = new HashMap<>();

    @SuppressWarnings("unchecked")
    public synchronized <T> T get(Class<T> type) {
        Object o = services.get(type.getName());
        if (o instanceof Function) {
            o = ((Function<ServiceRegistry, Object>) o).apply(this);
            services.put(type.getName(), o);
        }
        return (T) o;
    }

    // The wallet screens still fetch under the old name; the tidy leaves the wallet code as it is.
    public <T> T a(Class<T> type) {
        return get(type);
    }
}
