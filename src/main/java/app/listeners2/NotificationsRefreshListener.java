/*
 * Pull-to-refresh handler for notifications. It invalidates the current data source so the paged
 * list reloads from a new one.
 */
package app.listeners2;

import androidx.paging.DataSource;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.pridafen.app.fragments.NotificationsFragment;

public final class NotificationsRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final NotificationsFragment fragment;

    public NotificationsRefreshListener(NotificationsFragment notificationsFragment) {
        this.fragment = notificationsFragment;
    }

    @Override
    public final void onRefresh() {
        DataSource dataSource = this.fragment.viewModel.sourceFactory.sourceLiveData.getValue();
        // No source exists before the factory creates the first one, so a null value is skipped
        // and nothing reloads.
        if (dataSource != null) {
            dataSource.invalidate();
        }
    }
}
