package app.listeners2;

import android.view.View;

import com.pridafen.app.activities.MainActivity;
import com.pridafen.app.fragments.CommentsFragment;

/**
 * Click handler that calls navigateBack(); the cast throws ClassCastException unless
 * requireActivity() returns a MainActivity.
 */
public final class CommentsNavClickListener implements View.OnClickListener {
    public final CommentsFragment commentsFragment;

    public CommentsNavClickListener(CommentsFragment commentsFragment) {
        this.commentsFragment = commentsFragment;
    }

    @Override
    public final void onClick(View view) {
        ((MainActivity)this.commentsFragment.requireActivity()).navigateBack();
    }
}
