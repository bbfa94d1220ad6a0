/*
 * Keeps the messages list's empty and loading views in step with the load state, checking the
 * fragment's current message list to decide whether it is empty.
 */
package app.listeners2;

import android.view.View;

import androidx.lifecycle.Observer;

import com.pridafen.app.fragments.MessagesFragment;
import app.ui.list.LoadState;

import java.util.List;

public final class MessagesListObserver implements Observer {

    public final MessagesFragment fragment;
    public final View emptyView;
    public final View loadingView;

    public MessagesListObserver(MessagesFragment fragment, View emptyView, View loadingView) {
        this.fragment = fragment;
        this.emptyView = emptyView;
        this.loadingView = loadingView;
    }

    @Override
    public final void onChanged(Object object) {
        LoadState state = (LoadState) object;
        List list = fragment.viewModel.messages.getValue();
        // During LOADING the empty view is hidden; in any other state it appears when the list is
        // null or empty, so an ERROR with no messages also shows it.
        if (state == LoadState.LOADING) {
            emptyView.setVisibility(View.GONE);
        } else {
            emptyView.setVisibility(list != null && !list.isEmpty() ? View.GONE : View.VISIBLE);
        }
        loadingView.setVisibility(state != LoadState.LOADING ? View.GONE : View.VISIBLE);
    }
}
