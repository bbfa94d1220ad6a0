// Stand-in for androidx.fragment.app.Fragment on android.app.Fragment; the real callbacks drive the lifecycle registries.
package androidx.fragment.app;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

public class Fragment extends android.app.Fragment implements LifecycleOwner, ViewModelStoreOwner {
    /** The view, from onViewCreated (or onStart) until onDestroyView; public here, as the app reads it. */
    public View mView;
    /** The arguments given to setArguments; public here, as the app reads it. */
    public Bundle mArguments;
    private final LifecycleRegistry lifecycle = new LifecycleRegistry(this);
    private final ViewModelStore store = new ViewModelStore();
    private ViewOwner viewOwner;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        event(Lifecycle.Event.ON_CREATE);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mView = view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Also for subclasses that override onViewCreated without calling it.
        mView = getView();
        event(Lifecycle.Event.ON_START);
    }

    @Override
    public void onResume() {
        super.onResume();
        event(Lifecycle.Event.ON_RESUME);
    }

    @Override
    public void onPause() {
        event(Lifecycle.Event.ON_PAUSE);
        super.onPause();
    }

    @Override
    public void onStop() {
        event(Lifecycle.Event.ON_STOP);
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        if (viewOwner != null) {
            viewOwner.lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY);
            viewOwner = null;
        }
        super.onDestroyView();
        mView = null;
    }

    @Override
    public void onDestroy() {
        event(Lifecycle.Event.ON_DESTROY);
        // Cleared on every destroy, even during a configuration change, where androidx keeps a
        // fragment's view models across it.
        store.clear();
        super.onDestroy();
    }

    private void event(Lifecycle.Event event) {
        lifecycle.handleLifecycleEvent(event);
        if (viewOwner != null) {
            viewOwner.lifecycle.handleLifecycleEvent(event);
        }
    }

    @Override
    public Lifecycle getLifecycle() {
        return lifecycle;
    }

    /** The view's lifecycle: follows the fragment's and ends at onDestroyView. */
    public LifecycleOwner getViewLifecycleOwner() {
        // Made on the first call in any state, even with no view, where androidx throws
        // IllegalStateException while getView() is null.
        if (viewOwner == null) {
            viewOwner = new ViewOwner();
            viewOwner.lifecycle.setCurrentState(lifecycle.getCurrentState());
        }
        return viewOwner;
    }

    /**
     * Returned even when detached, where androidx throws IllegalStateException.
     */
    @Override
    public ViewModelStore getViewModelStore() {
        return store;
    }

    public FragmentActivity requireActivity() {
        FragmentActivity activity = (FragmentActivity) getActivity();
        if (activity == null) {
            throw new IllegalStateException("Fragment " + this + " not attached to an activity.");
        }
        return activity;
    }

    public Context requireContext() {
        return requireActivity();
    }

    public Bundle requireArguments() {
        if (getArguments() == null) {
            throw new IllegalStateException("Fragment " + this + " does not have any arguments.");
        }
        return getArguments();
    }

    public View requireView() {
        if (getView() == null) {
            throw new IllegalStateException("Fragment " + this + " did not return a View from onCreateView()");
        }
        return getView();
    }

    @Override
    public void setArguments(Bundle args) {
        super.setArguments(args);
        mArguments = args;
    }

    /** getString, which android.app.Fragment makes final; kept under this name so a test can override it. */
    public String r0(int resId) {
        return getString(resId);
    }

    static final class ViewOwner implements LifecycleOwner {
        final LifecycleRegistry lifecycle = new LifecycleRegistry(this);

        @Override
        public Lifecycle getLifecycle() {
            return lifecycle;
        }
    }
}
