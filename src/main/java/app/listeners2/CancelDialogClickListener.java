package app.listeners2;

import android.content.DialogInterface;

import com.pridafen.app.fragments.CommentsFragment;

public final class CancelDialogClickListener implements DialogInterface.OnClickListener {
    public static final CancelDialogClickListener INSTANCE = new CancelDialogClickListener();

    /**
     * Cancels the dialog whichever button was pressed.
     */
    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        int flag = CommentsFragment.NO_FLAGS;
        dialogInterface.cancel();
    }
}
