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
    public final DraftGridFragment viewModel;

    public DraftLoadStateObserver(DraftGridFragment viewModel, SwipeRefreshLayout refreshLayout, View emptyView, View loadingView) {
        this.viewModel = viewModel;
        this.refreshLayout = refreshLayout;
        this.emptyView = emptyView;
        this.loadingView = loadingView;
    }

    @Override
    public final void onChanged(Object o) {
        LoadState state = (LoadState) o;
        // Any state other than LOADING ends the pull-to-refresh spinner.
        if (state != LoadState.LOADING) {
            refreshLayout.setRefreshing(false);
        }
        List list = viewModel.viewModel.drafts.getValue();
        if (state == LoadState.LOADING) {
            // While loading, the empty view stays hidden so it never shows with the loading view.
            emptyView.setVisibility(8);
        } else {
            // Once loading ends, the empty view shows only for a null or empty drafts list. 8 is
            // GONE and 0 is VISIBLE.
            emptyView.setVisibility(list != null && !list.isEmpty() ? 8 : 0);
        }
        loadingView.setVisibility(state != LoadState.LOADING ? 8 : 0);
    }
}
