/*
 * Handles chat input submission. It posts the text as a comment on the fragment's clip when the
 * shared view model reports a login. Otherwise it shows a short toast asking the user to log in.
 */
package app.listeners2;

import android.widget.Toast;

import app.network.ApiService;

import com.pridafen.app.MainApplication;
import com.pridafen.app.R;
import com.pridafen.app.fragments.CommentsFragment;
import com.stfalcon.chatkit.messages.MessageInput;

public final class CommentSubmitListener implements MessageInput.InputListener {
    public final CommentsFragment commentsFragment;

    public CommentSubmitListener(CommentsFragment commentsFragment) {
        this.commentsFragment = commentsFragment;
    }

    @Override
    public final boolean onSubmit(CharSequence charSequence) {
        boolean submitted = false;
        if (commentsFragment.sharedViewModel.loggedIn) {
            // The request is only enqueued, with CommentsLoadCallback handling the reply, so true
            // is returned before the server has answered.
            MainApplication.serviceRegistry.get(ApiService.class).postComment(commentsFragment.clipId, charSequence.toString()).enqueue(new CommentsLoadCallback(commentsFragment));
            submitted = true;
        } else {
            Toast.makeText(commentsFragment.requireContext(), R.string.login_required_message, Toast.LENGTH_SHORT).show();
        }
        // True only when a request was sent; a logged-out submit returns false.
        return submitted;
    }
}
