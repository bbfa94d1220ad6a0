package app.listeners2;

import android.view.View;

import androidx.lifecycle.Observer;

import com.pridafen.app.fragments.MessagesFragment;
import app.ui.list.LoadState;

import java.util.List;

/**
 * Sets view visibility from each message load state together with the current message list.
 */
public final class MessagesListObserver implements Observer {

    public final MessagesFragment fragment;
    public final View loadingView;
    public final View emptyView;

    public MessagesListObserver(MessagesFragment fragment, View loadingView, View emptyView) {
        this.fragment = fragment;
        this.loadingView = loadingView;
        this.emptyView = emptyView;
    }

    @Override
    public final void onChanged(Object object) {
        LoadState state = (LoadState) object;
        List list = fragment.viewModel.messages.getValue();
        LoadState loading = LoadState.LOADING;
        if (state == loading) {
            loadingView.setVisibility(View.GONE);
        } else {
            // A null list is treated like an empty one.
            loadingView.setVisibility(list != null && !list.isEmpty() ? View.GONE : View.VISIBLE);
        }
        emptyView.setVisibility(state != loading ? View.GONE : View.VISIBLE);
    }
}
