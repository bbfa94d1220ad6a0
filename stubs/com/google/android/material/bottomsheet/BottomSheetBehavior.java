package com.google.android.material.bottomsheet;

import android.view.View;

import java.util.ArrayList;
import java.util.Map;
import java.util.WeakHashMap;

// Stand-in for Material's BottomSheetBehavior: STATE_EXPANDED shows the sheet view, other states hide it.
public class BottomSheetBehavior<V extends View> {
    public static final int STATE_EXPANDED = 3;
    public static final int STATE_COLLAPSED = 4;
    static final Map<View, BottomSheetBehavior<?>> BEHAVIORS = new WeakHashMap<>();
    public final ArrayList<BottomSheetCallback> callbacks = new ArrayList<>();
    final V view;
    int state = STATE_COLLAPSED;

    BottomSheetBehavior(V view) {
        this.view = view;
    }

    @SuppressWarnings("unchecked")
    public static <V extends View> BottomSheetBehavior<V> from(V view) {
        // Makes a behavior for a view on first use, where Material throws unless the view's
        // CoordinatorLayout params hold one.
        return (BottomSheetBehavior<V>) BEHAVIORS.computeIfAbsent(view, BottomSheetBehavior::new);
    }

    public int getState() {
        return state;
    }

    public void setState(int newState) {
        view.setVisibility(newState == STATE_EXPANDED ? View.VISIBLE : View.GONE);
        if (newState == state) return;
        state = newState;
        for (BottomSheetCallback callback : new ArrayList<>(callbacks)) {
            callback.onStateChanged(view, newState);
        }
    }

    public abstract static class BottomSheetCallback {
        public abstract void onStateChanged(View bottomSheet, int newState);

        public abstract void onSlide(View bottomSheet, float slideOffset);
    }
}
