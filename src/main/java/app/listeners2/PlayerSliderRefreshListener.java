package app.listeners2;

import androidx.paging.DataSource;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.pridafen.app.fragments.PlayerSliderFragment;

public final class PlayerSliderRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final PlayerSliderFragment fragment;

    public PlayerSliderRefreshListener(PlayerSliderFragment playerSliderFragment) {
        this.fragment = playerSliderFragment;
    }

    @Override
    public final void onRefresh() {
        // Swipe-to-refresh calls invalidate() on the current clip source. With no source yet, the gesture
        // does nothing here.
        DataSource source = this.fragment.viewModel.sourceFactory.sourceLiveData.getValue();
        if (source != null) {
            source.invalidate();
        }
    }
}
