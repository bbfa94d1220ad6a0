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
        NotificationsFragment notificationsFragment = this.fragment;
        SwipeRefreshLayout swipeRefreshLayout = this.refreshLayout;
        View emptyView = this.emptyView;
        LoadState loadState = (LoadState) obj;
        Objects.requireNonNull(notificationsFragment);
        // The refresh spinner stops on every state except LOADING.
        if (loadState != LoadState.LOADING) {
            swipeRefreshLayout.setRefreshing(false);
        }
        List<?> items = notificationsFragment.viewModel.notifications.getValue();
        if (loadState == LoadState.LOADING) {
            emptyView.setVisibility(8);
        } else {
            // The empty view shows only after loading ends with no items; a null list counts as
            // empty. 0 is VISIBLE, 8 is GONE.
            emptyView.setVisibility((items == null || items.isEmpty()) ? 0 : 8);
        }
        // Only LOADED hides the initial loading view; on ERROR it stays visible.
        if (loadState == LoadState.LOADED) {
            notificationsFragment.loadingView.stopShimmer();
            notificationsFragment.loadingView.setVisibility(8);
        }
    }
}
