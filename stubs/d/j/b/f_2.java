// Stand-in for androidx.lifecycle.Transformations.switchMap as relocated by R8 (X).
package d.j.b;

import androidx.arch.core.util.Function;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;

public class f_2 {
    @SuppressWarnings("unchecked")
    public static LiveData X(LiveData source, Function fn) {
        return Transformations.switchMap(source, fn);
    }
}
