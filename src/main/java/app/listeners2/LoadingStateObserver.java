/*
 * Switches a loading view and a content view by load state. LOADING shows only the loading view,
 * LOADED shows only the content, and any other state hides both.
 */
package app.listeners2;

import android.view.View;

import androidx.lifecycle.Observer;

import app.ui.list.LoadState;

public final class LoadingStateObserver implements Observer {
    public final View contentView;
    public final View loadingView;

    /**
     * The loading view comes first in the arguments, the reverse of the field order.
     */
    public LoadingStateObserver(View loadingView, View contentView) {
        this.loadingView = loadingView;
        this.contentView = contentView;
    }

    @Override
    public final void onChanged(Object obj) {
        this.loadingView.setVisibility(obj == LoadState.LOADING ? View.VISIBLE : View.GONE);
        this.contentView.setVisibility(obj == LoadState.LOADED ? View.VISIBLE : View.GONE);
    }
}
