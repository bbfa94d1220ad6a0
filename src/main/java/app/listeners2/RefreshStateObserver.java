/*
 * Stops the swipe-refresh spinner for every state except LOADING, and shows the separate progress
 * view only while loading.
 */
package app.listeners2;

import android.view.View;

import androidx.lifecycle.Observer;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.ui.list.LoadState;

public final class RefreshStateObserver implements Observer {
    public final SwipeRefreshLayout refreshLayout;
    public final View progressView;

    public RefreshStateObserver(SwipeRefreshLayout refreshLayout, View progressView) {
        this.refreshLayout = refreshLayout;
        this.progressView = progressView;
    }

    @Override
    public final void onChanged(Object obj) {
        LoadState loadState = (LoadState)obj;
        // Refreshing is only ever cleared here, never set to true; a LOADING state leaves the
        // spinner as it is.
        if (loadState != LoadState.LOADING) {
            refreshLayout.setRefreshing(false);
        }
        progressView.setVisibility(loadState != LoadState.LOADING ? View.GONE : View.VISIBLE);
    }
}
