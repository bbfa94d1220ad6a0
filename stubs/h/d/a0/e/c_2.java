// Stand-in: rxJava 2 Function (e = apply), usable as an RxJava 3 Function.
package h.d.a0.e;

import io.reactivex.rxjava3.functions.Function;

public interface c_2 extends Function<Object, Object> {
    Object e(Object value);

    @Override
    default Object apply(Object value) {
        return e(value);
    }
}
