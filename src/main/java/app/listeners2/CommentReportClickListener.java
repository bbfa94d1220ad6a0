package app.listeners2;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.pridafen.app.R;
import com.pridafen.app.activities.MainActivity;
import com.pridafen.app.activities.ReportActivity;
import com.pridafen.app.data.models.Comment;
import com.pridafen.app.fragments.CommentsFragment;

/**
 * Opens the report screen for the bound comment, or asks the user to log in first.
 */
public final class CommentReportClickListener implements View.OnClickListener {
    public final Comment comment;
    public final CommentsFragment.CommentsAdapter adapter;

    public CommentReportClickListener(CommentsFragment.CommentsAdapter commentsAdapter, Comment comment) {
        this.adapter = commentsAdapter;
        this.comment = comment;
    }

    @Override
    public final void onClick(View view) {
        CommentsFragment.CommentsAdapter adapter = this.adapter;
        Comment comment = this.comment;
        CommentsFragment commentsFragment = adapter.fragment;
        // Reporting is only allowed when logged in; otherwise a short toast is shown instead.
        if (commentsFragment.sharedViewModel.loggedIn) {
            int id = comment.id;
            // The result of requireActivity() must be a MainActivity or the cast throws.
            Activity activity = (MainActivity) commentsFragment.requireActivity();
            Intent intent = new Intent(activity, ReportActivity.class);
            // The report screen receives the subject as the pair "comment" and the comment id.
            intent.putExtra("subject_type", "comment");
            intent.putExtra("subject_id", id);
            activity.startActivity(intent);
        } else {
            Toast.makeText(commentsFragment.requireContext(), R.string.login_required_message, 0).show();
        }
    }
}
