/*
 * Switches among three views by load state, and each view is visible only for its own state.
 */
package app.listeners2;

import android.view.View;

import androidx.lifecycle.Observer;

import app.ui.list.LoadState;

public final class MessagesStateObserver implements Observer {

    public final View loadedView;
    public final View errorView;
    public final View loadingView;

    public MessagesStateObserver(View loadedView, View errorView, View loadingView) {
        this.loadedView = loadedView;
        this.errorView = errorView;
        this.loadingView = loadingView;
    }

    @Override
    public final void onChanged(Object object) {
        // A state other than LOADED, ERROR or LOADING, including null, matches none of them, so
        // all three views are hidden.
        LoadState state = (LoadState) object;
        loadedView.setVisibility(state == LoadState.LOADED ? View.VISIBLE : View.GONE);
        errorView.setVisibility(state == LoadState.ERROR ? View.VISIBLE : View.GONE);
        loadingView.setVisibility(state == LoadState.LOADING ? View.VISIBLE : View.GONE);
    }
}
