// Stand-in for androidx.arch.core.util.Function (obfuscated name); e() = apply.
package d.c.a.c;

import androidx.arch.core.util.Function;

public interface a<I, O> extends Function<I, O> {
    O e(I input);

    @Override
    default O apply(I input) {
        return e(input);
    }
}
