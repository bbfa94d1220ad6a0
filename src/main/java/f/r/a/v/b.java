package f.r.a.v;

import java.util.function.Function;

// Provider of the app's Jackson ObjectMapper (registered under f.k.a.c.r_2).
public final class b implements Function<f.a0.a.a, Object> {
    public static final b a = new b();

    @Override
    public Object apply(f.a0.a.a registry) {
        return new f.k.a.c.r_2();
    }
}
