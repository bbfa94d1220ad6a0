/*
 * Dialog button handler that closes the dialog and flips whether the signed-in user blocks the
 * other user of the fragment's current thread. The flag user.blocking picks between the API
 * service's unblock and block calls. The reply goes to a MessagesCallback for the same fragment.
 */
package app.listeners2;

import android.content.DialogInterface;

import com.pridafen.app.MainApplication;
import com.pridafen.app.data.models.Thread;
import com.pridafen.app.data.models.User;
import com.pridafen.app.fragments.MessagesFragment;
import app.network.ApiService;

import java.util.Objects;

public final class BlockConfirmListener implements DialogInterface.OnClickListener {
    public final MessagesFragment fragment;

    public BlockConfirmListener(MessagesFragment messagesFragment) {
        this.fragment = messagesFragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        Objects.requireNonNull(fragment);
        dialogInterface.dismiss();
        // The thread is read from the view model at click time, so the block state used is
        // whatever the thread LiveData holds now.
        Thread thread = fragment.viewModel.thread.getValue();
        ApiService api = MainApplication.serviceRegistry.get(ApiService.class);
        User user = thread.user;
        // toggles the block state of the other user
        (user.blocking ? api.unblockUser(user.id) : api.blockUser(user.id)).enqueue(new MessagesCallback(fragment));
    }
}
