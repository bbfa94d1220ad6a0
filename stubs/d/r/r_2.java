// Stand-in for androidx.lifecycle.Observer (obfuscated name); a() = onChanged.
package d.r;

import androidx.lifecycle.Observer;

public interface r_2<T> extends Observer<T> {
    void a(T t);

    @Override
    default void onChanged(T t) {
        a(t);
    }
}
