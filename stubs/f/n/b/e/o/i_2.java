// Stand-in: play services Task under its obfuscated name; implemented by com.google.android.gms.tasks.Task.
package f.n.b.e.o;

import android.app.Activity;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public interface i_2<T> {
    boolean isSuccessful();

    T getResult();

    Exception getException();

    Task<T> addOnCompleteListener(Activity activity, OnCompleteListener<? super T> listener);

    default T m() {
        return getResult();
    }

    default boolean q() {
        return isSuccessful();
    }

    default i_2<T> b(Activity activity, OnCompleteListener<T> listener) {
        return addOnCompleteListener(activity, listener);
    }

    @SuppressWarnings("unchecked")
    default i_2<T> c(d_2 listener) {
        return addOnCompleteListener(null, listener);
    }
}
