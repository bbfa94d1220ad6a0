/*
 * A stateless, shared dialog button handler that cancels the dialog, which, unlike dismiss, also
 * triggers the dialog's cancel listener.
 */
package app.listeners2;

import android.content.DialogInterface;

public final class DialogCancelListener implements DialogInterface.OnClickListener {
    public static final DialogCancelListener INSTANCE = new DialogCancelListener();

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        dialogInterface.cancel();
    }
}
