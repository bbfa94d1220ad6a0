// Stand-in for androidx.lifecycle.Transformations: switchMap follows the LiveData the function gives for each source value.
package androidx.lifecycle;

import androidx.arch.core.util.Function;

public class Transformations {
    public static <X, Y> LiveData<Y> switchMap(LiveData<X> source, Function<X, LiveData<Y>> fn) {
        MutableLiveData<Y> result = new MutableLiveData<>();
        // Follows the source forever from here, where androidx follows it only while the result
        // has active observers.
        source.observeForever(new Observer<X>() {
            LiveData<Y> current;
            final Observer<Y> forward = result::setValue;

            @Override
            public void onChanged(X x) {
                LiveData<Y> next = fn.apply(x);
                if (next != current) {
                    if (current != null) {
                        current.removeObserver(forward);
                    }
                    current = next;
                    if (next != null) {
                        next.observeForever(forward);
                    }
                }
            }
        });
        return result;
    }
}
