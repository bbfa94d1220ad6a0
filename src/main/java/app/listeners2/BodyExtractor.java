/*
 * Shared stateless RxJava function, reached through INSTANCE, that casts each item and returns its
 * b field.
 */
package app.listeners2;

import io.reactivex.rxjava3.functions.Function;

public final class BodyExtractor implements Function {
    public static final BodyExtractor INSTANCE = new BodyExtractor();

    @Override
    public final Object apply(Object obj) {
        return ((f.q.a.b.a) obj).b;
    }
}
