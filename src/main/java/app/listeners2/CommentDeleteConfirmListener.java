/*
 * Runs when a comment deletion is confirmed. It dismisses the dialog and shows a spinning progress
 * HUD. It then enqueues deleteComment for the fragment's clip and the captured comment id, with a
 * CommentPostCallback that receives the HUD.
 */
package app.listeners2;

import android.content.DialogInterface;

import app.network.ApiService;

import com.kaopiz.kprogresshud.KProgressHUD;
import com.pridafen.app.MainApplication;
import com.pridafen.app.R;
import com.pridafen.app.fragments.CommentsFragment;

import java.util.Objects;

public final class CommentDeleteConfirmListener implements DialogInterface.OnClickListener {
    public final CommentsFragment commentsFragment;
    public final int commentId;

    public CommentDeleteConfirmListener(CommentsFragment commentsFragment, int commentId) {
        this.commentsFragment = commentsFragment;
        this.commentId = commentId;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        Objects.requireNonNull(commentsFragment);
        dialogInterface.dismiss();
        KProgressHUD progressDialog = new KProgressHUD(commentsFragment.requireActivity());
        progressDialog.setStyle(KProgressHUD.Style.SPIN_INDETERMINATE);
        progressDialog.setLabel(commentsFragment.r0(R.string.progress_title));
        // The user cannot close the HUD while the request runs; the HUD is handed to
        // CommentPostCallback below.
        progressDialog.setCancellable(false);
        progressDialog.show();
        // enqueue runs the call asynchronously, so onClick returns before the deletion completes.
        MainApplication.serviceRegistry.get(ApiService.class).deleteComment(commentsFragment.clipId, commentId).enqueue(new CommentPostCallback(commentsFragment, progressDialog));
    }
}
