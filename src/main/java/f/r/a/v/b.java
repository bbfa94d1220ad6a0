package f.r.a.v;

import com.fasterxml.jackson.databind.ObjectMapper;

import java.util.function.Function;

// Provider of the app's Jackson ObjectMapper (registered under ObjectMapper).
public final class b implements Function<f.a0.a.ServiceRegistry, Object> {
    public static final b a = new b();

    @Override
    public Object apply(f.a0.a.ServiceRegistry registry) {
        return new ObjectMapper();
    }
}
