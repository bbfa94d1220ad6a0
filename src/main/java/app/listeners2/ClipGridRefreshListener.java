package app.listeners2;

import androidx.paging.DataSource;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.pridafen.app.fragments.ClipGridFragment;
import app.core.common.data.ClipListDataSource;

public final class ClipGridRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final ClipGridFragment fragment;

    public ClipGridRefreshListener(ClipGridFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onRefresh() {
        DataSource source = (ClipListDataSource) this.fragment.viewModel.dataSource.sourceLiveData.getValue();
        // With no data source yet, a pull-to-refresh does nothing. The value must be a
        // ClipListDataSource or the cast throws.
        if (source != null) {
            source.invalidate();
        }
    }
}
