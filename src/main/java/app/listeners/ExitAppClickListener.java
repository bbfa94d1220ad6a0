package app.listeners;

import android.app.AlertDialog;
import android.view.View;

import com.pridafen.app.activities.UploadActivity;

/** Confirms leaving the upload screen: the dialog closes before the screen does. */
public final class ExitAppClickListener implements View.OnClickListener {
    public final UploadActivity activity;
    public final AlertDialog dialog;

    public ExitAppClickListener(UploadActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        activity.finish();
    }
}
