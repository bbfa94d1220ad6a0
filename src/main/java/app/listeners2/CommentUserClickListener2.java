package app.listeners2;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.pridafen.app.activities.MainActivity;
import com.pridafen.app.data.models.Comment;
import com.pridafen.app.fragments.CommentsFragment;

public final class CommentUserClickListener2 implements View.OnClickListener {
    public final CommentsFragment.CommentsAdapter holder;
    public final Comment comment;


    public CommentUserClickListener2(CommentsFragment.CommentsAdapter holder, Comment comment) {
        this.holder = holder;
        this.comment = comment;
    }

    @Override
    public final void onClick(View view) {
        Fragment fragment = holder.fragment;
        // This opens the comment author's profile. comment.user must be non-null and the host a
        // MainActivity.
        int id = comment.user.id;
        ((MainActivity) fragment.requireActivity()).showProfile(id);
    }
}
