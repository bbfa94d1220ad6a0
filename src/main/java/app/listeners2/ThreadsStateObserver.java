/*
 * Reacts to load-state changes on the threads list. It ends the swipe-refresh spinner once loading
 * is over, shows the empty view only after a load that leaves no threads, and shows the progress
 * view while loading.
 */
package app.listeners2;

import android.view.View;

import androidx.lifecycle.Observer;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.pridafen.app.fragments.ThreadsFragment;
import app.ui.list.LoadState;

import java.util.List;

public final class ThreadsStateObserver implements Observer {

    public final ThreadsFragment fragment;
    public final SwipeRefreshLayout refreshLayout;
    public final View emptyView;
    public final View progressView;

    public ThreadsStateObserver(ThreadsFragment threadsFragment, SwipeRefreshLayout swipeRefreshLayout, View emptyView, View progressView) {
        super();
        this.fragment = threadsFragment;
        this.refreshLayout = swipeRefreshLayout;
        this.emptyView = emptyView;
        this.progressView = progressView;
    }

    @Override
    public final void onChanged(Object object) {
        LoadState state = (LoadState) object;
        if (state != LoadState.LOADING) {
            // The refresh indicator is left alone during LOADING, so a pull-to-refresh keeps
            // spinning until the load ends in any other state.
            refreshLayout.setRefreshing(false);
        }
        // The list is read at the moment the state changes, and a null list counts as empty, so an
        // ERROR before any page arrives shows the empty view.
        List list = fragment.viewModel.pagedListLiveData.getValue();
        if (state == LoadState.LOADING) {
            emptyView.setVisibility(View.GONE);
        } else {
            emptyView.setVisibility(list != null && !list.isEmpty() ? View.GONE : View.VISIBLE);
        }
        progressView.setVisibility(state != LoadState.LOADING ? View.GONE : View.VISIBLE);
    }
}
