// Stand-in for androidx.lifecycle.LiveData: keeps its value and tells observers whose owner is started, on the main thread.
package androidx.lifecycle;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

@SuppressWarnings("unchecked")
public abstract class LiveData<T> {
    private final Map<Observer<? super T>, Box> boxes = new LinkedHashMap<>();
    private volatile Object value;
    private volatile int version = -1;

    public LiveData() {
    }

    public LiveData(T value) {
        this.value = value;
        version = 0;
    }

    public void observe(LifecycleOwner owner, Observer<? super T> observer) {
        if (owner.getLifecycle().getCurrentState() != Lifecycle.State.DESTROYED && !boxes.containsKey(observer)) {
            Box box = new Box(observer, owner);
            boxes.put(observer, box);
            owner.getLifecycle().addObserver(box);
            box.dispatch();
        }
    }

    public void observeForever(Observer<? super T> observer) {
        Box box = new Box(observer, null);
        boxes.put(observer, box);
        box.dispatch();
    }

    public void removeObserver(Observer<? super T> observer) {
        Box box = boxes.remove(observer);
        if (box != null && box.owner != null) {
            box.owner.getLifecycle().removeObserver(box);
        }
    }

    public T getValue() {
        return (T) value;
    }

    /** Sets the value now; observers hear of it now on the main thread, else through the main Looper. */
    public void setValue(T value) {
        synchronized (this) {
            this.value = value;
            version++;
        }
        if (Looper.myLooper() == Looper.getMainLooper()) {
            dispatch();
        } else {
            new Handler(Looper.getMainLooper()).post(this::dispatch);
        }
    }

    /** Here the same as setValue: the value is set at once (the real one sets it later, on the main thread). */
    public void postValue(T value) {
        setValue(value);
    }

    private void dispatch() {
        for (Box box : new ArrayList<>(boxes.values())) {
            box.dispatch();
        }
    }

    private class Box implements LifecycleEventObserver {
        final Observer<? super T> observer;
        final LifecycleOwner owner;
        int seen = -1;

        Box(Observer<? super T> observer, LifecycleOwner owner) {
            this.observer = observer;
            this.owner = owner;
        }

        void dispatch() {
            if (boxes.get(observer) == this && seen < version
                    && (owner == null || owner.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED))) {
                seen = version;
                observer.onChanged((T) value);
            }
        }

        @Override
        public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
            if (event == Lifecycle.Event.ON_DESTROY) {
                removeObserver(observer);
            } else {
                dispatch();
            }
        }
    }
}
