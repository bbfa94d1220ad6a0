/*
 * Opens the profile of a comment's author when it is tapped, reaching the host MainActivity
 * through the adapter's fragment.
 */
package app.listeners2;

import android.view.View;

import com.pridafen.app.activities.MainActivity;
import com.pridafen.app.data.models.Comment;
import com.pridafen.app.fragments.CommentsFragment;

public final class CommentUserClickListener implements View.OnClickListener {

    public final CommentsFragment.CommentsAdapter adapter;
    public final Comment comment;

    public CommentUserClickListener(CommentsFragment.CommentsAdapter commentsAdapter, Comment comment) {
        this.adapter = commentsAdapter;
        this.comment = comment;
    }

    /**
     * The cast assumes the fragment is hosted by MainActivity, and requireActivity throws if the
     * fragment is detached.
     */
    @Override
    public final void onClick(View v) {
        ((MainActivity) adapter.fragment.requireActivity()).showProfile(comment.user.id);
    }
}
