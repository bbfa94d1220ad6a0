package app.listeners2;

import androidx.lifecycle.Observer;

import com.pridafen.app.fragments.DiscoverFragment;
import app.ui.list.LoadState;

public final class DiscoverLoadingObserver implements Observer {
    public final DiscoverFragment.SectionHolder sectionHolder;

    public DiscoverLoadingObserver(DiscoverFragment.SectionHolder sectionHolder) {
        this.sectionHolder = sectionHolder;
    }

    @Override
    public final void onChanged(Object obj) {
        DiscoverFragment.SectionHolder sectionHolder = this.sectionHolder;
        LoadState loadState = (LoadState) obj;
        // The bar shows (0 = VISIBLE) only during LOADING. Every other state, null included, hides
        // it (8 = GONE).
        sectionHolder.loadingBar.setVisibility(loadState == LoadState.LOADING ? 0 : 8);
    }
}
