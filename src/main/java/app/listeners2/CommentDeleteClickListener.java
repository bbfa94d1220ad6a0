/*
 * Handles a tap on a comment's delete control. A logged-in user gets a confirmation dialog, and
 * anyone else gets a short toast asking them to log in. Tapping yes passes the fragment and the
 * comment's id to CommentDeleteConfirmListener, and cancel uses the shared
 * CancelDialogClickListener instance.
 */
package app.listeners2;

import android.view.View;
import android.widget.Toast;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.pridafen.app.R;
import com.pridafen.app.data.models.Comment;
import com.pridafen.app.fragments.CommentsFragment;

public final class CommentDeleteClickListener implements View.OnClickListener {
    public final CommentsFragment.CommentsAdapter adapter;
    public final Comment comment;

    public CommentDeleteClickListener(CommentsFragment.CommentsAdapter adapter, Comment comment) {
        this.adapter = adapter;
        this.comment = comment;
    }

    @Override
    public final void onClick(View view) {
        // The fragment is reached through the adapter, so the adapter's fragment must be attached
        // when the tap arrives, because requireContext throws otherwise.
        CommentsFragment fragment = adapter.fragment;
        if (fragment.sharedViewModel.loggedIn) {
            MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(fragment.requireContext());
            builder.setMessage(R.string.confirmation_delete_comment);
            builder.setNegativeButton(R.string.cancel_button, CancelDialogClickListener.INSTANCE);
            // Only the comment's id is handed on, so the confirm step does not need the Comment
            // object once the dialog is open.
            builder.setPositiveButton(R.string.yes_button, new CommentDeleteConfirmListener(fragment, comment.id));
            builder.show();
        } else {
            Toast.makeText(fragment.requireContext(), R.string.login_required_message, Toast.LENGTH_SHORT).show();
        }
    }
}
