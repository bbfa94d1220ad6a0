package app.listeners2;

import android.view.View;

import androidx.fragment.app.Fragment;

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

    @Override
    public final void onClick(View view) {
        Fragment fragment = adapter.fragment;
        // This opens the comment author's profile. comment.user must be non-null and the host a
        // MainActivity.
        int id = comment.user.id;
        ((MainActivity) fragment.requireActivity()).showProfile(id);
    }
}
