package app.listeners2;

import androidx.paging.DataSource;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class SwipeRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final DraftGridFragment fragment;

    public SwipeRefreshListener(DraftGridFragment draftGridFragment) {
        this.fragment = draftGridFragment;
    }

    /**
     * Calls invalidate() on the current data source; before one exists the refresh does nothing.
     */
    @Override
    public final void onRefresh() {
        DataSource dataSource = this.fragment.viewModel.repository.sourceLiveData.getValue();
        if (dataSource != null) {
            dataSource.invalidate();
        }
    }
}
