/*
 * Reflects the news load state in the swipe-refresh spinner, the empty view and a loading
 * indicator. Any non-LOADING state stops the refresh. While LOADING, the empty view is hidden and
 * the loading view shown. In every other state the loading view is hidden, and the empty view
 * appears only if the view model's article list is null or empty.
 */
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
        LoadState loadState = (LoadState) obj;
        if (loadState != LoadState.LOADING) {
            refreshLayout.setRefreshing(false);
        }
        List items = fragment.viewModel.articles.getValue();
        if (loadState == LoadState.LOADING) {
            emptyView.setVisibility(View.GONE);
        } else {
            emptyView.setVisibility(items == null || items.isEmpty() ? View.VISIBLE : View.GONE);
        }
        loadingView.setVisibility(loadState == LoadState.LOADING ? View.VISIBLE : View.GONE);
    }
}
