/*
 * Handles a pull-to-refresh on the clip grid by invalidating the paging data source that the
 * fragment's view model currently holds. Invalidation tells the paging library that the data is
 * stale, so a fresh source can be built and loaded.
 */
package app.listeners2;

import androidx.paging.DataSource;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.pridafen.app.fragments.ClipGridFragment;

public final class ClipGridRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final ClipGridFragment fragment;

    public ClipGridRefreshListener(ClipGridFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onRefresh() {
        DataSource source = this.fragment.viewModel.dataSource.sourceLiveData.getValue();
        // With no data source yet, a pull-to-refresh does nothing.
        if (source != null) {
            source.invalidate();
        }
    }
}
