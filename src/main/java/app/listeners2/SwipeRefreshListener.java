package app.listeners2;

import androidx.paging.DataSource;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.paging.ListDataSource;

public final class SwipeRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final DraftGridFragment owner;

    public SwipeRefreshListener(DraftGridFragment draftGridFragment) {
        this.owner = draftGridFragment;
    }

    /**
     * Calls b() on the current data source; before one exists the refresh does nothing.
     */
    @Override
    public final void onRefresh() {
        DataSource dataSource = (ListDataSource) this.owner.viewModel.repository.sourceLiveData.getValue();
        if (dataSource != null) {
            dataSource.invalidate();
        }
    }
}
