package f.r.a.v;

import com.fasterxml.jackson.databind.ObjectMapper;

import java.util.function.Function;

// Provider of the app's Jackson ObjectMapper (registered under ObjectMapper).
public final class ObjectMapperProvider implements Function<f.a0.a.ServiceRegistry, Object> {
    public static final ObjectMapperProvider INSTANCE = new ObjectMapperProvider();

    @Override
    public Object apply(f.a0.a.ServiceRegistry registry) {
        return new ObjectMapper();
    }
}
