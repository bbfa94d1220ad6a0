/*
 * Asks for confirmation before leaving the recorder. Each click inflates a custom dialog layout,
 * sets its message to the close-recording prompt, shows it with a transparent window background,
 * and only then wires its two buttons. The negative button gets a DialogDismissListener and the
 * positive one a DismissAndFinishClickListener, both given the shown dialog.
 */
package app.listeners;

import android.app.AlertDialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;
import com.pridafen.app.R;
import com.pridafen.app.activities.RecorderActivity;

public final class RecorderExitDialogListener implements View.OnClickListener {

    public final RecorderActivity activity;

    public RecorderExitDialogListener(final RecorderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        // Inflating with a null parent and attachToRoot false gives a standalone view for setView.
        final View dialogView = activity.getLayoutInflater().inflate(R.layout.custom_dialog, null, false);
        //Initializing the views of the dialog.
        final MaterialButton negativeButton = dialogView.findViewById(R.id.negativeButton);
        final TextView positiveButton = dialogView.findViewById(R.id.positiveButton);
        final TextView supportingText = dialogView.findViewById(R.id.custom_SupportiveText);
        builder.setView(dialogView);
        supportingText.setText(R.string.confirmation_close_recording);
        final AlertDialog alertDialog = builder.create();
        // The window background is made transparent so only the custom layout's own shape shows.
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        alertDialog.show();
        // Listeners are added after show() because they need the created AlertDialog instance.
        negativeButton.setOnClickListener(new DialogDismissListener(alertDialog));
        positiveButton.setOnClickListener(new DismissAndFinishClickListener(activity, alertDialog));
    }
}
