/*
 * Reacts to load state in the player slider. It ends the swipe spinner whenever loading stops, and
 * on a successful load it stops and hides the shimmer placeholder.
 */
package app.listeners2;

import android.view.View;

import androidx.lifecycle.Observer;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.pridafen.app.fragments.PlayerSliderFragment;
import app.ui.list.LoadState;

import java.util.Objects;

public final class PlayerLoadStateObserver implements Observer {
    public final PlayerSliderFragment fragment;
    public final SwipeRefreshLayout refreshLayout;

    public PlayerLoadStateObserver(PlayerSliderFragment playerSliderFragment, SwipeRefreshLayout swipeRefreshLayout) {
        this.fragment = playerSliderFragment;
        this.refreshLayout = swipeRefreshLayout;
    }

    @Override
    public final void onChanged(Object obj) {
        LoadState loadState = (LoadState) obj;
        Objects.requireNonNull(fragment);
        loadState.name();
        // Any state but LOADING, errors included, ends the pull-to-refresh spinner. The shimmer is
        // removed only on LOADED.
        if (loadState != LoadState.LOADING) {
            refreshLayout.setRefreshing(false);
        }
        if (loadState == LoadState.LOADED) {
            fragment.loadingView.stopShimmer();
            fragment.loadingView.setVisibility(View.GONE);
        }
    }
}
