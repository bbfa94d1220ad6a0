/*
 * On click, a logged-in session gets a custom confirmation dialog about using the audio. Its
 * negative button dismisses the dialog, and its positive button hands the fragment and dialog to
 * VideoDownloadClickListener. Without a login, the click asks MainActivity to show the login sheet
 * instead.
 */
package app.listeners2;

import android.app.AlertDialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;
import com.pridafen.app.R;
import com.pridafen.app.activities.MainActivity;

public final class ConfirmAudioDialogClickListener implements View.OnClickListener {
    public final AudioEditorFragment fragment;

    public ConfirmAudioDialogClickListener(AudioEditorFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        if (fragment.session.loggedIn) {
            AlertDialog.Builder builder = new AlertDialog.Builder(fragment.requireContext());
            // Inflated with a null root, because setView on the builder supplies the parent later.
            View dialogView = fragment.getLayoutInflater().inflate(R.layout.custom_dialog2, null, false);
            TextView negativeButton = dialogView.findViewById(R.id.negativeButton);
            MaterialButton positiveButton = dialogView.findViewById(R.id.positiveButton);
            TextView customSupportiveText = dialogView.findViewById(R.id.custom_SupportiveText);
            // The texts are set on views found in dialogView, so this works before the dialog is
            // created.
            builder.setView(dialogView);
            customSupportiveText.setText(R.string.confirmation_use_audio);
            negativeButton.setText(R.string.cancel_button);
            positiveButton.setText(R.string.yes_button);
            AlertDialog dialog = builder.create();
            // A transparent window, so only the custom layout's own background shows.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.show();
            // Button listeners are attached after show(), and each one receives the dialog
            // instance.
            negativeButton.setOnClickListener(new DismissDialogClickListener(dialog));
            positiveButton.setOnClickListener(new VideoDownloadClickListener(fragment, dialog));
            // Ends the logged-in path, so the login sheet below is reached only when the session
            // is not logged in.
            return;
        }
        ((MainActivity)fragment.requireActivity()).showLoginSheet();
    }
}
