/*
 * Opens the profile of a comment's author when the author's photo is tapped. It does this by
 * casting the hosting activity to MainActivity and passing it the author's user id.
 */
package app.listeners2;

import android.view.View;

import com.pridafen.app.activities.MainActivity;
import com.pridafen.app.data.models.Comment;
import com.pridafen.app.fragments.CommentsFragment;

public final class CommentPhotoClickListener implements View.OnClickListener {
    public final CommentsFragment.CommentsAdapter adapter;
    public final Comment comment;

    public CommentPhotoClickListener(CommentsFragment.CommentsAdapter adapter, Comment comment) {
        this.adapter = adapter;
        this.comment = comment;
    }

    /**
     * The cast assumes MainActivity hosts the comments fragment; any other host raises a
     * ClassCastException.
     */
    @Override
    public final void onClick(View view) {
        ((MainActivity) adapter.fragment.requireActivity()).showProfile(comment.user.id);
    }
}
