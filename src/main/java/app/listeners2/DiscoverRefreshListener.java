/*
 * On swipe-to-refresh in the discover screen, invalidates the current clip data source so paging
 * builds a new one and reloads from the start.
 */
package app.listeners2;

import androidx.paging.DataSource;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.pridafen.app.fragments.DiscoverFragment;

public final class DiscoverRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    public final DiscoverFragment fragment;

    public DiscoverRefreshListener(DiscoverFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onRefresh() {
        DataSource dataSource = fragment.viewModel.clipDataSource.sourceLiveData.getValue();
        // If no source has been created yet, the refresh does nothing.
        if (dataSource != null) {
            dataSource.invalidate();
        }
    }
}
