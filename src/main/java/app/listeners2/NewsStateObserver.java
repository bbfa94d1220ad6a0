package app.listeners2;

import android.view.View;

import androidx.lifecycle.Observer;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.pridafen.app.fragments.NewsFragment;

import app.ui.list.LoadState;

import java.util.List;

public final class NewsStateObserver implements Observer {
    public final NewsFragment fragment;
    public final SwipeRefreshLayout refreshLayout;
    public final View emptyView;
    public final View loadingView;

    public NewsStateObserver(NewsFragment newsFragment, SwipeRefreshLayout swipeRefreshLayout, View emptyView, View loadingView) {
        this.fragment = newsFragment;
        this.refreshLayout = swipeRefreshLayout;
        this.emptyView = emptyView;
        this.loadingView = loadingView;
    }

    @Override
    public final void onChanged(Object obj) {
        NewsFragment newsFragment = this.fragment;
        SwipeRefreshLayout swipeRefreshLayout = this.refreshLayout;
        View emptyView = this.emptyView;
        View loadingView = this.loadingView;
        LoadState loadState = (LoadState) obj;
        LoadState loadState2 = LoadState.LOADING;
        // The refresh spinner stops on every state other than LOADING, so an error also ends the
        // gesture.
        if (loadState != loadState2) {
            swipeRefreshLayout.setRefreshing(false);
        }
        List items = newsFragment.viewModel.articles.getValue();
        // The empty view stays hidden while loading. Afterwards it shows only when items is null
        // or empty.
        if (loadState == loadState2) {
            emptyView.setVisibility(8);
        } else {
            emptyView.setVisibility(items == null || items.isEmpty() ? 0 : 8);
        }
        // The loading view is visible exactly while the state is LOADING.
        loadingView.setVisibility(loadState == loadState2 ? 0 : 8);
    }
}
