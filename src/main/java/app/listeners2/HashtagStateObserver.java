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
        HashtagSearchFragment fragment = this.fragment;
        TextView emptyMessageView = this.emptyMessageView;
        View progressView = this.progressView;
        LoadState state = (LoadState)obj;
        // list is read only when the state changes, so a change to the list alone does not update
        // the message.
        List<Hashtag> list = (List<Hashtag>) fragment.viewModel.hashtags.getValue();
        // 8 is View.GONE and 0 is View.VISIBLE.
        int loadingVisibility = state != LoadState.LOADING ? 8 : 0;
        int emptyVisibility = 8;
        // once loading is over, the message shows only for an empty list
        if (loadingVisibility == 8) {
            // A null list counts as empty, so the message also shows before any results arrive.
            if (list == null || list.isEmpty()) {
                emptyVisibility = 0;
            }
            emptyMessageView.setVisibility(emptyVisibility);
        } else {
            emptyMessageView.setVisibility(8);
        }
        // The progress view is visible only during LOADING.
        progressView.setVisibility(state != LoadState.LOADING ? 8 : 0);
    }
}
