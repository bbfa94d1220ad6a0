package app.listeners2;

import androidx.paging.DataSource;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.pridafen.app.fragments.NewsFragment;

public final class NewsRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final NewsFragment fragment;

    public NewsRefreshListener(NewsFragment newsFragment) {
        this.fragment = newsFragment;
    }

    @Override
    public final void onRefresh() {
        // Swipe-to-refresh calls invalidate() on the current news source. With no source yet, nothing
        // happens.
        DataSource source = this.fragment.viewModel.articleFactory.sourceLiveData.getValue();
        if (source != null) {
            source.invalidate();
        }
    }
}
