/*
 * Opens the report screen for one comment when the user is logged in, and otherwise shows a short
 * login-required toast. The login state is read from the fragment's shared view model on each
 * click, not cached.
 */
package app.listeners2;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.pridafen.app.R;
import com.pridafen.app.activities.ReportActivity;
import com.pridafen.app.data.models.Comment;
import com.pridafen.app.fragments.CommentsFragment;

public final class CommentReportClickListener implements View.OnClickListener {
    public final Comment comment;
    public final CommentsFragment.CommentsAdapter adapter;

    public CommentReportClickListener(CommentsFragment.CommentsAdapter commentsAdapter, Comment comment) {
        this.adapter = commentsAdapter;
        this.comment = comment;
    }

    @Override
    public final void onClick(View view) {
        CommentsFragment commentsFragment = adapter.fragment;
        if (commentsFragment.sharedViewModel.loggedIn) {
            // The fragment must be attached, since requireActivity() throws otherwise.
            Activity activity = commentsFragment.requireActivity();
            Intent intent = new Intent(activity, ReportActivity.class);
            // ReportActivity receives the subject as the type string "comment" plus the comment's
            // id.
            intent.putExtra("subject_type", "comment");
            intent.putExtra("subject_id", comment.id);
            activity.startActivity(intent);
        } else {
            Toast.makeText(commentsFragment.requireContext(), R.string.login_required_message, Toast.LENGTH_SHORT).show();
        }
    }
}
