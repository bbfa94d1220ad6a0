/*
 * Asks for confirmation before leaving the upload screen. Each click builds a dialog from the
 * custom layout, sets the close-app prompt and a "yes" label on the positive button, and shows it
 * with a transparent background. After that, the negative button gets a DismissDialogClickListener
 * and the positive button an ExitAppClickListener, each given the shown dialog.
 */
package app.listeners;

import android.app.AlertDialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;
import com.pridafen.app.R;
import com.pridafen.app.activities.UploadActivity;

public final class UploadExitDialogListener implements View.OnClickListener {

    public final UploadActivity activity;

    public UploadExitDialogListener(final UploadActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        //Initializing the AlertDialog Builder View
        final AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        //Inflating the view with the custom_dialog layout
        final View dialogView = activity.getLayoutInflater()
                .inflate(R.layout.custom_dialog, null, false);
        //Initializing the views of the dialog.
        final MaterialButton negativeButton = dialogView.findViewById(R.id.negativeButton);
        final TextView positiveButton = dialogView.findViewById(R.id.positiveButton);
        final TextView supportiveText = dialogView.findViewById(R.id.custom_SupportiveText);
        builder.setView(dialogView);
        supportiveText.setText(R.string.confirmation_close_app);
        // Only this dialog relabels the positive button; the layout's default text is kept
        // elsewhere.
        positiveButton.setText(R.string.yes_button);
        final AlertDialog alertDialog = builder.create();
        // The window background is transparent so only the custom layout's own shape is visible.
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        alertDialog.show();
        // Buttons are wired after show() because both listeners need the created AlertDialog.
        negativeButton.setOnClickListener(new DismissDialogClickListener(alertDialog));
        positiveButton.setOnClickListener(new ExitAppClickListener(activity, alertDialog));
    }
}
