/*
 * Updates the notifications screen on each load-state change. It drives the pull-to-refresh
 * spinner, an empty-list placeholder and the fragment's shimmer loading view. Each emission reads
 * the current notifications list from the fragment's view model to decide whether the list is
 * empty.
 */
package app.listeners2;

import android.view.View;

import androidx.lifecycle.Observer;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.pridafen.app.fragments.NotificationsFragment;

import java.util.List;
import java.util.Objects;

import app.ui.list.LoadState;

public final class NotificationsStateObserver implements Observer {
    public final View emptyView;
    public final NotificationsFragment fragment;
    public final SwipeRefreshLayout refreshLayout;

    public NotificationsStateObserver(NotificationsFragment notificationsFragment, SwipeRefreshLayout swipeRefreshLayout, View emptyView) {
        this.fragment = notificationsFragment;
        this.refreshLayout = swipeRefreshLayout;
        this.emptyView = emptyView;
    }

    @Override
    public final void onChanged(Object obj) {
        LoadState loadState = (LoadState) obj;
        Objects.requireNonNull(fragment);
        // Every state except LOADING stops the spinner, so LOADED and ERROR both end a
        // pull-to-refresh.
        if (loadState != LoadState.LOADING) {
            refreshLayout.setRefreshing(false);
        }
        // This is read on every emission but used only in the non-loading branch. For example, a
        // finished load with 0 items shows the empty view.
        List<?> items = fragment.viewModel.notifications.getValue();
        if (loadState == LoadState.LOADING) {
            emptyView.setVisibility(View.GONE);
        } else {
            // The empty view shows only after loading ends with no items; a null list counts as
            // empty.
            emptyView.setVisibility((items == null || items.isEmpty()) ? View.VISIBLE : View.GONE);
        }
        // Only LOADED stops and hides the shimmer. Other states leave it as it is.
        if (loadState == LoadState.LOADED) {
            fragment.loadingView.stopShimmer();
            fragment.loadingView.setVisibility(View.GONE);
        }
    }
}
