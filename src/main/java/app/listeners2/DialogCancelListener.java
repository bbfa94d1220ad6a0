package app.listeners2;

import android.content.DialogInterface;

import com.pridafen.app.fragments.ProfileFragment;

public final class DialogCancelListener implements DialogInterface.OnClickListener {
    public static final DialogCancelListener INSTANCE = new DialogCancelListener();

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        int noUserId = ProfileFragment.NO_USER_ID;
        // cancel() rather than dismiss(), so the dialog's cancel listener also runs.
        dialogInterface.cancel();
    }
}
