/*
 * Drives a native ad slot from a LiveData load state. It toggles the error and loading views,
 * places the created ad view in the container on LOADED, and on ERROR schedules the owner's
 * auto-scroll runnable.
 */
package app.listeners2;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.lifecycle.Observer;

import app.ui.list.LoadState;

import com.pridafen.app.R;

import java.util.Objects;

public final class LoadStateObserver implements Observer {
    public final View container;
    public final View errorView;
    public final NativeAdFragment owner;
    public final View loadingView;

    public LoadStateObserver(NativeAdFragment nativeAdFragment, View errorView, View loadingView, View container) {
        this.owner = nativeAdFragment;
        this.errorView = errorView;
        this.loadingView = loadingView;
        this.container = container;
    }

    @Override
    public final void onChanged(Object obj) {
        LoadState loadState = (LoadState) obj;
        Objects.requireNonNull(owner);
        // The error view shows only on ERROR.
        errorView.setVisibility(loadState == LoadState.ERROR ? View.VISIBLE : View.GONE);
        loadingView.setVisibility(loadState == LoadState.LOADING ? View.VISIBLE : View.GONE);
        if (loadState == LoadState.LOADED) {
            // Inflated with no parent; when createView() returns null the container keeps its
            // current content.
            View adView = owner.adMedia.createView(LayoutInflater.from(owner.requireContext()), null);
            if (adView != null) {
                LinearLayout linearLayout = container.findViewById(R.id.container);
                // Old content is removed first so that repeated LOADED states leave a single ad
                // view.
                linearLayout.removeAllViews();
                linearLayout.addView(adView);
            }
        }
        if (loadState == LoadState.ERROR) {
            // Posted 1000 ms later on the owner's handler, once for each ERROR value received.
            owner.handler.postDelayed(owner.autoScrollRunnable, 1000);
        }
    }
}
