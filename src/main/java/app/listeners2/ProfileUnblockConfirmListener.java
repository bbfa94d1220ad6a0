/*
 * Confirms an unblock. It dismisses the dialog, reads the current user from the profile view
 * model, enqueues ApiService.unblockUser with that user's id, and passes the fragment and the user
 * to UserUnblockCallback.
 */
package app.listeners2;

import android.content.DialogInterface;

import com.pridafen.app.MainApplication;
import com.pridafen.app.data.models.User;
import com.pridafen.app.fragments.ProfileFragment;
import app.network.ApiService;

import java.util.Objects;

public final class ProfileUnblockConfirmListener implements DialogInterface.OnClickListener {
    public final ProfileFragment fragment;

    public ProfileUnblockConfirmListener(ProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int item) {
        Objects.requireNonNull(fragment);
        // The dialog closes before the request is sent, so it doesn't wait for the reply.
        dialog.dismiss();
        // userState must hold a user here. A null value makes user.id throw before any request is
        // made.
        User user = fragment.viewModel.userState.getValue();
        MainApplication.serviceRegistry.get(ApiService.class).unblockUser(user.id).enqueue(new UserUnblockCallback(fragment, user));
    }
}
