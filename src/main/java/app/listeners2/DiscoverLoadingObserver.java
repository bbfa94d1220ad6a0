/*
 * Keeps a Discover section holder's loading bar in step with an observed load state, applying each
 * change to the bar's visibility.
 */
package app.listeners2;

import android.view.View;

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
        // A value that is not a LoadState makes this cast throw ClassCastException.
        LoadState loadState = (LoadState) obj;
        // The bar shows only during LOADING. Every other state, null included, hides it.
        sectionHolder.loadingBar.setVisibility(loadState == LoadState.LOADING ? View.VISIBLE : View.GONE);
    }
}
