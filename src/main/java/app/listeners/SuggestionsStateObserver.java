package app.listeners;

import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import app.ui.list.LoadState;
import com.pridafen.app.activities.SuggestionsActivity;

import java.util.List;

public final class SuggestionsStateObserver implements Observer {

    public final SuggestionsActivity activity;
    public final TextView textView;
    public final View view;

    public SuggestionsStateObserver(SuggestionsActivity activity, TextView textView, View view) {
        this.activity = activity;
        this.textView = textView;
        this.view = view;
    }

    @Override
    public void onChanged(Object o) {
        LoadState state = (LoadState) o;
        List list = activity.viewModel.users.getValue();
        // The message stays hidden while loading. Afterwards it shows only when the suggestions
        // are null or empty.
        if (state == LoadState.LOADING) {
            textView.setVisibility(View.GONE);
        } else {
            textView.setVisibility(list != null && !list.isEmpty() ? View.GONE : View.VISIBLE);
        }
        // The view is visible only while the state is LOADING.
        view.setVisibility(state != LoadState.LOADING ? View.GONE : View.VISIBLE);
    }
}
