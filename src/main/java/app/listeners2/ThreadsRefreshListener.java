/*
 * Handles pull-to-refresh on the threads list by invalidating the current paged source from the
 * view model's threadDataSourceFactory. This lets the paging library build a fresh one.
 */
package app.listeners2;

import androidx.paging.DataSource;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.pridafen.app.fragments.ThreadsFragment;

public final class ThreadsRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final ThreadsFragment fragment;

    public ThreadsRefreshListener(ThreadsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onRefresh() {
        DataSource source = this.fragment.viewModel.threadDataSourceFactory.sourceLiveData.getValue();
        // Before any source exists, the value is null and the refresh does nothing.
        if (source != null) {
            source.invalidate();
        }
    }
}
