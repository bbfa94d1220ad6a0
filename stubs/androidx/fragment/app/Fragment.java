// Stand-in for androidx.fragment.app.Fragment on android.app.Fragment; the obfuscated lifecycle hooks run from the real callbacks.
package androidx.fragment.app;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

public class Fragment extends android.app.Fragment implements LifecycleOwner, ViewModelStoreOwner {
    /** mCalled */
    public boolean I;
    /** mView */
    public View K;
    /** mArguments */
    public Bundle k_3;
    private final LifecycleRegistry lifecycle = new LifecycleRegistry(this);
    private final ViewModelStore store = new ViewModelStore();
    private ViewOwner viewOwner;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        event(Lifecycle.Event.ON_CREATE);
        F0(savedInstanceState);
    }

    public void F0(Bundle savedInstanceState) {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return I0(inflater, container, savedInstanceState);
    }

    public View I0(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        K = view;
        Z0(view, savedInstanceState);
    }

    public void Z0(View view, Bundle savedInstanceState) {
    }

    @Override
    public void onStart() {
        super.onStart();
        // Also for subclasses that override onViewCreated without calling it.
        K = getView();
        event(Lifecycle.Event.ON_START);
        X0();
    }

    public void X0() {
    }

    @Override
    public void onResume() {
        super.onResume();
        event(Lifecycle.Event.ON_RESUME);
        V0();
    }

    public void V0() {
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
        Y0();
    }

    public void Y0() {
    }

    @Override
    public void onDestroyView() {
        if (viewOwner != null) {
            viewOwner.lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY);
            viewOwner = null;
        }
        super.onDestroyView();
        J0();
        K = null;
    }

    public void J0() {
    }

    @Override
    public void onDestroy() {
        event(Lifecycle.Event.ON_DESTROY);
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
        if (viewOwner == null) {
            viewOwner = new ViewOwner();
            viewOwner.lifecycle.setCurrentState(lifecycle.getCurrentState());
        }
        return viewOwner;
    }

    public LifecycleOwner t0() {
        return getViewLifecycleOwner();
    }

    @Override
    public ViewModelStore getViewModelStore() {
        return store;
    }

    public ViewModelStore D() {
        return getViewModelStore();
    }

    public FragmentActivity requireActivity() {
        FragmentActivity activity = (FragmentActivity) getActivity();
        if (activity == null) {
            throw new IllegalStateException("Fragment " + this + " not attached to an activity.");
        }
        return activity;
    }

    public FragmentActivity f1() {
        return requireActivity();
    }

    public FragmentActivity V() {
        return (FragmentActivity) getActivity();
    }

    public Context requireContext() {
        return requireActivity();
    }

    public Context h1() {
        return requireContext();
    }

    public Context c0() {
        return getContext();
    }

    public Bundle requireArguments() {
        if (getArguments() == null) {
            throw new IllegalStateException("Fragment " + this + " does not have any arguments.");
        }
        return getArguments();
    }

    public Bundle g1() {
        return requireArguments();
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
        k_3 = args;
    }

    public void m1(Bundle args) {
        setArguments(args);
    }

    public Resources m0() {
        return getResources();
    }

    public LayoutInflater h0() {
        return getLayoutInflater();
    }

    public String r0(int resId) {
        return getString(resId);
    }

    public void u1(Intent intent) {
        startActivity(intent);
    }

    public boolean v0() {
        return isAdded();
    }

    static final class ViewOwner implements LifecycleOwner {
        final LifecycleRegistry lifecycle = new LifecycleRegistry(this);

        @Override
        public Lifecycle getLifecycle() {
            return lifecycle;
        }
    }
}
