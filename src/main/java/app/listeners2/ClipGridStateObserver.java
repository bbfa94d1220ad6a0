/*
 * Updates the clip grid's swipe-refresh spinner, empty view and shimmer placeholder on each
 * load-state change. Any state other than LOADING ends the refresh. While loading, the empty view
 * stays hidden; otherwise it shows only when the view model holds no clips. LOADED also stops and
 * hides the shimmer.
 */
package app.listeners2;

import android.view.View;

import androidx.lifecycle.Observer;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.pridafen.app.fragments.ClipGridFragment;

import app.ui.list.LoadState;

import java.util.List;

public final class ClipGridStateObserver implements Observer {
    public final ClipGridFragment fragment;
    public final SwipeRefreshLayout refreshLayout;
    public final View emptyView;

    public ClipGridStateObserver(ClipGridFragment clipGridFragment, SwipeRefreshLayout swipeRefreshLayout, View emptyView) {
        this.fragment = clipGridFragment;
        this.refreshLayout = swipeRefreshLayout;
        this.emptyView = emptyView;
    }

    @Override
    public final void onChanged(Object obj) {
        LoadState loadState = (LoadState) obj;
        if (loadState != LoadState.LOADING) {
            refreshLayout.setRefreshing(false);
        }
        List clips = fragment.viewModel.clips.getValue();
        if (loadState == LoadState.LOADING) {
            emptyView.setVisibility(View.GONE);
        } else {
            // A null clip list counts as empty, so an ERROR before any data arrives shows the
            // empty view.
            emptyView.setVisibility(clips == null || clips.isEmpty() ? View.VISIBLE : View.GONE);
        }
        if (loadState == LoadState.LOADED) {
            fragment.shimmerLayout.stopShimmer();
            fragment.shimmerLayout.setVisibility(View.GONE);
        }
    }
}
