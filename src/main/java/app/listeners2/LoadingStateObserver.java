package app.listeners2;

import android.view.View;

import androidx.lifecycle.Observer;

import app.ui.list.LoadState;

import com.pridafen.app.fragments.ProfileEditorFragment;

public final class LoadingStateObserver implements Observer {
    public final View contentView;
    public final View loadingView;

    /**
     * The arguments come as loading view then content view, the reverse of the field order.
     */
    public LoadingStateObserver(View loadingView, View contentView) {
        this.loadingView = loadingView;
        this.contentView = contentView;
    }

    @Override
    public final void onChanged(Object obj) {
        int defaultValue = ProfileEditorFragment.DEFAULT_VALUE;
        // Any state other than LOADING or LOADED, such as ERROR, hides both views.
        this.loadingView.setVisibility(obj == LoadState.LOADING ? 0 : 8);
        this.contentView.setVisibility(obj == LoadState.LOADED ? 0 : 8);
    }
}
