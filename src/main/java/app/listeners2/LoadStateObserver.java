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

    /**
     * Shows exactly the view matching the current state and loads the ad once loading completes.
     */
    @Override
    public final void onChanged(Object obj) {
        NativeAdFragment nativeAdFragment = this.owner;
        View errorView = this.errorView;
        View loadingView = this.loadingView;
        View container = this.container;
        LoadState loadState = (LoadState) obj;
        Objects.requireNonNull(nativeAdFragment);
        // Visibility 0 is VISIBLE and 8 is GONE, so the error view shows only on ERROR.
        errorView.setVisibility(loadState == LoadState.ERROR ? 0 : 8);
        loadingView.setVisibility(loadState == LoadState.LOADING ? 0 : 8);
        if (loadState == LoadState.LOADED) {
            // A null ad view leaves the container's previous content in place.
            View adView = nativeAdFragment.adMedia.createView(LayoutInflater.from(nativeAdFragment.requireContext()), null);
            if (adView != null) {
                LinearLayout linearLayout = (LinearLayout) container.findViewById(R.id.container);
                // Clearing first keeps at most one ad view in the container.
                linearLayout.removeAllViews();
                linearLayout.addView(adView);
            }
        }
        if (loadState == LoadState.ERROR) {
            // On error, autoScrollRunnable runs once after 1000 ms.
            nativeAdFragment.handler.postDelayed(nativeAdFragment.autoScrollRunnable, 1000);
        }
    }
}
