// RxBinding InitialValueObservable stand-in on RxJava3: emits the current value first, then each change.
package com.jakewharton.rxbinding4;

import android.os.Handler;
import android.os.Looper;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.exceptions.Exceptions;
import io.reactivex.rxjava3.functions.Consumer;

import java.util.concurrent.TimeUnit;

public class InitialValueObservable<T> extends Observable<T> {
    private final Observable<T> source;

    public InitialValueObservable(Observable<T> source) {
        this.source = source;
    }

    @Override
    protected void subscribeActual(Observer<? super T> observer) {
        source.subscribe(observer);
    }

    /** What skipInitialValue() gives: the later values, debounced on the main looper. */
    public class Skipped {
        private long delayMs;

        /**
         * This only stores the delay, and later values arrive on the main looper, while RxJava's
         * debounce waits on the computation scheduler.
         */
        public Skipped debounce(long timeout, TimeUnit unit) {
            delayMs = unit.toMillis(timeout);
            return this;
        }

        public Disposable subscribe(Consumer<? super T> consumer) {
            Handler handler = new Handler(Looper.getMainLooper());
            Disposable d = source.skip(1).subscribe(value -> {
                handler.removeCallbacksAndMessages(null);
                handler.postDelayed(() -> {
                    try {
                        consumer.accept(value);
                    } catch (Throwable e) {
                        throw Exceptions.propagate(e);
                    }
                }, delayMs);
            });
            return Disposable.fromAction(() -> {
                d.dispose();
                handler.removeCallbacksAndMessages(null);
            });
        }
    }
}
