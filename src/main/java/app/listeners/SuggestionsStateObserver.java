/*
 * Shows the suggestions screen's empty and loading views on each load state change. While loading,
 * the empty view is hidden. Otherwise it shows only when the view model's user list, read at the
 * moment the state changes, is null or empty.
 */
package app.listeners;

import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import app.ui.list.LoadState;
import com.pridafen.app.activities.SuggestionsActivity;

import java.util.List;

public final class SuggestionsStateObserver implements Observer {

    public final SuggestionsActivity activity;
    public final TextView emptyView;
    public final View loadingView;

    public SuggestionsStateObserver(SuggestionsActivity activity, TextView emptyView, View loadingView) {
        this.activity = activity;
        this.emptyView = emptyView;
        this.loadingView = loadingView;
    }

    @Override
    public void onChanged(Object o) {
        LoadState state = (LoadState) o;
        List list = activity.viewModel.users.getValue();
        if (state == LoadState.LOADING) {
            emptyView.setVisibility(View.GONE);
        } else {
            // E.g. a finished load with three users hides the empty view, and one with no users
            // shows it.
            emptyView.setVisibility(list != null && !list.isEmpty() ? View.GONE : View.VISIBLE);
        }
        // The loading view is visible only while the state is LOADING.
        loadingView.setVisibility(state != LoadState.LOADING ? View.GONE : View.VISIBLE);
    }
}
