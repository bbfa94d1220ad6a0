/*
 * Keeps the draft grid's refresh spinner, loading view and empty view in step with the load state.
 * While loading, the loading view shows and the empty view is hidden. In any other state the
 * refresh spinner stops, the loading view is hidden, and the empty view reflects the drafts list
 * that the fragment's view model currently holds.
 */
package app.listeners2;

import android.view.View;

import androidx.lifecycle.Observer;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.ui.list.LoadState;

import java.util.List;

public final class DraftLoadStateObserver implements Observer {
    public final SwipeRefreshLayout refreshLayout;

    public final View emptyView;
    public final View loadingView;
    public final DraftGridFragment fragment;

    public DraftLoadStateObserver(DraftGridFragment fragment, SwipeRefreshLayout refreshLayout, View emptyView, View loadingView) {
        this.fragment = fragment;
        this.refreshLayout = refreshLayout;
        this.emptyView = emptyView;
        this.loadingView = loadingView;
    }

    @Override
    public final void onChanged(Object o) {
        LoadState state = (LoadState) o;
        // The spinner is left alone during LOADING, so a pull-to-refresh keeps spinning until the
        // state moves on.
        if (state != LoadState.LOADING) {
            refreshLayout.setRefreshing(false);
        }
        List list = fragment.viewModel.drafts.getValue();
        if (state == LoadState.LOADING) {
            emptyView.setVisibility(View.GONE);
        } else {
            // Once loading ends, the empty view shows only for a null or empty drafts list.
            emptyView.setVisibility(list != null && !list.isEmpty() ? View.GONE : View.VISIBLE);
        }
        loadingView.setVisibility(state != LoadState.LOADING ? View.GONE : View.VISIBLE);
    }
}
