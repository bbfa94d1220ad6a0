/*
 * Asks for confirmation before blocking or unblocking the other user of the open message thread. A
 * yes answer is passed to a listener bound to the fragment.
 */
package app.listeners2;

import android.view.View;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.pridafen.app.R;
import com.pridafen.app.fragments.MessagesFragment;

public final class MessagesBlockClickListener implements View.OnClickListener {

    public final MessagesFragment fragment;

    public MessagesBlockClickListener(MessagesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        com.pridafen.app.data.models.Thread thread = fragment.viewModel.thread.getValue();
        // When no thread is loaded, the tap does nothing.
        if (thread != null) {
            MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(fragment.requireContext());
            // The prompt follows the current state, asking to unblock when the user is already
            // being blocked.
            builder.setMessage(thread.user.blocking ? R.string.confirmation_unblock_user : R.string.confirmation_block_user);
            builder.setNegativeButton(R.string.cancel_button, DialogCancelListener.INSTANCE);
            builder.setPositiveButton(R.string.yes_button, new BlockConfirmListener(fragment));
            builder.show();
        }
    }
}
