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
        ClipGridFragment clipGridFragment = this.fragment;
        SwipeRefreshLayout swipeRefreshLayout = this.refreshLayout;
        View emptyView = this.emptyView;
        LoadState loadState = (LoadState) obj;
        LoadState loadState2 = LoadState.LOADING;
        // The refresh spinner stops on every state other than LOADING, including ERROR.
        if (loadState != loadState2) {
            swipeRefreshLayout.setRefreshing(false);
        }
        List clips = clipGridFragment.viewModel.clips.getValue();
        // The empty view stays hidden while loading. Afterwards it shows only when clips is null
        // or empty.
        if (loadState == loadState2) {
            emptyView.setVisibility(8);
        } else {
            emptyView.setVisibility(clips == null || clips.isEmpty() ? 0 : 8);
        }
        // The shimmer is stopped and hidden only on LOADED, so an ERROR leaves it in place.
        if (loadState == LoadState.LOADED) {
            clipGridFragment.shimmerLayout.stopShimmer();
            clipGridFragment.shimmerLayout.setVisibility(8);
        }
    }
}
