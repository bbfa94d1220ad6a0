/*
 * Updates the song picker's refresh spinner, empty view and loading view on each load state
 * change. Outside LOADING, the empty view depends on the song list the view model holds at that
 * moment, so the list has to be set before the state leaves LOADING.
 */
package app.listeners;

import android.view.View;

import androidx.lifecycle.Observer;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.ui.list.LoadState;
import com.pridafen.app.activities.SongPickerActivity;

import java.util.List;

public final class SongPickerLoadObserver implements Observer {

    public final SongPickerActivity activity;
    public final SwipeRefreshLayout refreshLayout;
    public final View emptyView;
    public final View loadingView;

    public SongPickerLoadObserver(SongPickerActivity activity, SwipeRefreshLayout refreshLayout, View emptyView, View loadingView) {
        this.activity = activity;
        this.refreshLayout = refreshLayout;
        this.emptyView = emptyView;
        this.loadingView = loadingView;
    }

    @Override
    public void onChanged(Object o) {
        LoadState state = (LoadState) o;
        // The pull-to-refresh spinner is only turned off here, never on, so a refresh started by
        // the user keeps spinning during LOADING.
        if (state != LoadState.LOADING) {
            refreshLayout.setRefreshing(false);
        }
        List list = activity.viewModel.songs.getValue();
        if (state == LoadState.LOADING) {
            emptyView.setVisibility(View.GONE);
        } else {
            // Shows the empty view for a null or empty list, e.g. after a load that returned zero
            // songs, and hides it when at least one song is held.
            emptyView.setVisibility(list != null && !list.isEmpty() ? View.GONE : View.VISIBLE);
        }
        // loadingView is visible only in the LOADING state.
        loadingView.setVisibility(state != LoadState.LOADING ? View.GONE : View.VISIBLE);
    }
}
