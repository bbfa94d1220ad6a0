package app.listeners2;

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
        d.x.e_2 dataSource = (ListDataSource) this.owner.viewModel.repository.sourceLiveData.getValue();
        if (dataSource != null) {
            dataSource.b();
        }
    }
}
