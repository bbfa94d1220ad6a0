/*
 * On click, closes the exit confirmation dialog and then finishes the main activity.
 */
package app.listeners;

import android.app.AlertDialog;
import android.view.View;

import com.pridafen.app.activities.MainActivity;

import java.util.Objects;

public final class MainExitClickListener implements View.OnClickListener {
    public final MainActivity activity;
    public final AlertDialog dialog;

    public MainExitClickListener(MainActivity mainActivity, AlertDialog exitConfirmDialog) {
        activity = mainActivity;
        dialog = exitConfirmDialog;
    }

    @Override
    public final void onClick(View v) {
        Objects.requireNonNull(activity);
        // The dialog is dismissed before finish() so that it is not left attached to a finishing
        // activity.
        dialog.dismiss();
        activity.finish();
    }
}
