package app.listeners2;

/**
 * Maps each event to its b field; any other input type fails the cast.
 */
public final class BodyExtractor implements h.d.a0.e.c_2 {
    public static final BodyExtractor INSTANCE = new BodyExtractor();

    @Override
    public final Object e(Object obj) {
        return ((f.q.a.b.a) obj).b;
    }
}
