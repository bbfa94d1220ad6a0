/*
 * Reacts to each load state of the hashtag search by toggling a progress view and an empty
 * message. Progress is visible only while loading. The message is visible only when loading is
 * over and the view model's hashtag list is null or empty.
 */
package app.listeners2;

import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import app.ui.list.LoadState;

import com.pridafen.app.data.models.Hashtag;

import java.util.List;

public final class HashtagStateObserver implements Observer {
    public final HashtagSearchFragment fragment;
    public final TextView emptyMessageView;
    public final View progressView;

    public HashtagStateObserver(HashtagSearchFragment fragment, TextView emptyMessageView, View progressView) {
        this.fragment = fragment;
        this.emptyMessageView = emptyMessageView;
        this.progressView = progressView;
    }

    @Override
    public final void onChanged(Object obj) {
        LoadState state = (LoadState)obj;
        // The list is read only when the state changes, so a list update alone does not refresh
        // the message.
        List<Hashtag> list = fragment.viewModel.hashtags.getValue();
        // For example, LOADED with no hashtags gives progress GONE and message VISIBLE, while
        // LOADING hides the message.
        int loadingVisibility = state != LoadState.LOADING ? View.GONE : View.VISIBLE;
        int emptyVisibility = View.GONE;
        // once loading is over, the message shows only for an empty list
        if (loadingVisibility == View.GONE) {
            if (list == null || list.isEmpty()) {
                emptyVisibility = View.VISIBLE;
            }
            emptyMessageView.setVisibility(emptyVisibility);
        } else {
            emptyMessageView.setVisibility(View.GONE);
        }
        progressView.setVisibility(state != LoadState.LOADING ? View.GONE : View.VISIBLE);
    }
}
