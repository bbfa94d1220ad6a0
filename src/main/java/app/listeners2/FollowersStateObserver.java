package app.listeners2;

import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import app.ui.list.LoadState;

import com.pridafen.app.data.models.User;
import com.pridafen.app.fragments.FollowersFragment;

import java.util.List;

public final class FollowersStateObserver implements Observer {
    public final FollowersFragment followersFragment;
    public final TextView emptyView;
    public final View progressView;

    public FollowersStateObserver(FollowersFragment followersFragment, TextView emptyView, View progressView) {
        this.followersFragment = followersFragment;
        this.emptyView = emptyView;
        this.progressView = progressView;
    }

    @Override
    public final void onChanged(Object obj) {
        FollowersFragment followersFragment = this.followersFragment;
        TextView emptyView = this.emptyView;
        View progressView = this.progressView;
        LoadState state = (LoadState)obj;
        // rows is read only when the state changes, so a change to the list alone does not update
        // the text.
        List<User> rows = (List<User>) followersFragment.viewModel.users.getValue();
        // 8 is View.GONE and 0 is View.VISIBLE.
        int loadingVisibility = state != LoadState.LOADING ? 8 : 0;
        int emptyVisibility = 8;
        // once loading is over, the text shows only for an empty list
        if (loadingVisibility == 8) {
            // A null list counts as empty, so the text also shows before any users arrive.
            if (rows == null || rows.isEmpty()) {
                emptyVisibility = 0;
            }
            emptyView.setVisibility(emptyVisibility);
        } else {
            emptyView.setVisibility(8);
        }
        // The progress view is the reverse of the text while loading: visible only during LOADING.
        progressView.setVisibility(state != LoadState.LOADING ? 8 : 0);
    }
}
