package app.listeners2;

import android.content.DialogInterface;

public final class DialogCancelClickListener implements DialogInterface.OnClickListener {

    /**
     * It holds no state, so one shared instance serves every dialog.
     */
    public static final DialogCancelClickListener instance = new DialogCancelClickListener();


    @Override
    public final void onClick(DialogInterface dialog, int index) {
        dialog.cancel();
    }
}
