// Play services Task stand-in: completes once (set), listeners run on their executor (main looper by default).
package com.google.android.gms.tasks;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

public class Task<T> {
    private T result;
    private Exception error;
    private boolean done;
    private final List<Runnable> waiting = new ArrayList<>();

    public boolean isSuccessful() {
        return done && error == null;
    }

    /**
     * Returns the stored value even on failure or before completion, where Play services throws.
     */
    public T getResult() {
        return result;
    }

    public Exception getException() {
        return error;
    }

    public Task<T> addOnCompleteListener(OnCompleteListener<T> listener) {
        return addOnCompleteListener(TaskExecutors.MAIN_THREAD, listener);
    }

    public Task<T> addOnCompleteListener(Activity activity, OnCompleteListener<? super T> listener) {
        // The activity is ignored, so the listener is not removed when the activity stops.
        return addOnCompleteListener(TaskExecutors.MAIN_THREAD, listener);
    }

    @SuppressWarnings("unchecked")
    public Task<T> addOnCompleteListener(Executor executor, OnCompleteListener listener) {
        Runnable call = () -> executor.execute(() -> listener.onComplete(this));
        synchronized (this) {
            if (!done) {
                waiting.add(call);
                return this;
            }
        }
        call.run();
        return this;
    }

    /** Completes the task with a result (error null) or a failure. */
    public Task<T> set(T value, Exception failure) {
        synchronized (this) {
            result = value;
            error = failure;
            done = true;
        }
        for (Runnable call : waiting) {
            call.run();
        }
        waiting.clear();
        return this;
    }
}
