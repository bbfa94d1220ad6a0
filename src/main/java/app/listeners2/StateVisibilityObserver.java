/*
 * Shows or hides the user search's empty and loading views on each load-state change. While
 * LOADING, only the loading view shows. In any other state the loading view hides, and the empty
 * view shows unless the view model already holds a non-empty user list.
 */
package app.listeners2;

import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import app.ui.list.LoadState;

import java.util.List;

public final class StateVisibilityObserver implements Observer {

    public final SearchUsersFragment fragment;
    public final TextView emptyView;
    public final View loadingView;

    public StateVisibilityObserver(SearchUsersFragment fragment, TextView emptyView, View loadingView) {
        this.fragment = fragment;
        this.emptyView = emptyView;
        this.loadingView = loadingView;
    }

    @Override
    public final void onChanged(Object obj) {
        LoadState state = (LoadState) obj;
        List users = fragment.viewModel.users.getValue();
        emptyView.setVisibility(state == LoadState.LOADING || (users != null && !users.isEmpty())
                ? View.GONE
                : View.VISIBLE);
        loadingView.setVisibility(state == LoadState.LOADING ? View.VISIBLE : View.GONE);
    }

}
