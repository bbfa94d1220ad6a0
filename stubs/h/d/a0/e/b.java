// Stand-in: rxJava 2 Consumer (e = accept), usable as an RxJava 3 Consumer.
package h.d.a0.e;

import io.reactivex.rxjava3.functions.Consumer;

public interface b extends Consumer<Object> {
    void e(Object value);

    @Override
    default void accept(Object value) {
        e(value);
    }
}
