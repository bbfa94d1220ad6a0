// RxBinding InitialValueObservable stand-in on RxJava3: emits the current value first, then each change.
package f.q.a;

import android.os.Handler;
import android.os.Looper;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.concurrent.TimeUnit;

public class a<T> extends Observable<T> {
    private final Observable<T> source;

    public a(Observable<T> source) {
        this.source = source;
    }

    @Override
    protected void subscribeActual(Observer<? super T> observer) {
        source.subscribe(observer);
    }

    /** skipInitialValue(): a = debounce on the main looper, b = subscribe. */
    public class a_2 {
        private long delayMs;

        public a_2 a(long timeout, TimeUnit unit) {
            delayMs = unit.toMillis(timeout);
            return this;
        }

        public h.d.a0.c.b b(h.d.a0.e.b consumer) {
            Handler handler = new Handler(Looper.getMainLooper());
            Disposable d = source.skip(1).subscribe(value -> {
                handler.removeCallbacksAndMessages(null);
                handler.postDelayed(() -> consumer.e(value), delayMs);
            });
            return () -> {
                d.dispose();
                handler.removeCallbacksAndMessages(null);
            };
        }
    }
}
