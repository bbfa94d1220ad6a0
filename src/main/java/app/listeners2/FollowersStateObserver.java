/*
 * Reacts to each load state of the followers list by toggling a progress view and an empty text.
 * The progress view is visible only while loading. The text is visible only when loading is over
 * and the view model's user list is null or empty.
 */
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
        LoadState state = (LoadState)obj;
        // The list is read only when the state changes, so a later list update alone does not
        // refresh the empty text.
        List<User> rows = followersFragment.viewModel.users.getValue();
        // For example, LOADED with an empty list gives progress GONE and text VISIBLE, while
        // LOADING hides the text whatever the list holds.
        int loadingVisibility = state != LoadState.LOADING ? View.GONE : View.VISIBLE;
        int emptyVisibility = View.GONE;
        // once loading is over, the text shows only for an empty list
        if (loadingVisibility == View.GONE) {
            if (rows == null || rows.isEmpty()) {
                emptyVisibility = View.VISIBLE;
            }
            emptyView.setVisibility(emptyVisibility);
        } else {
            emptyView.setVisibility(View.GONE);
        }
        progressView.setVisibility(state != LoadState.LOADING ? View.GONE : View.VISIBLE);
    }
}
