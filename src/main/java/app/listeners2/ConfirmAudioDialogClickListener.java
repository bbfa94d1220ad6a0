package app.listeners2;

import android.app.AlertDialog;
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
        AudioEditorFragment audioEditorFragment = this.fragment;
        // Logged-out users get the login screen instead of the dialog.
        if (audioEditorFragment.session.loggedIn) {
            AlertDialog.Builder builder = new AlertDialog.Builder(audioEditorFragment.requireContext());
            // Inflated without a parent; the builder attaches it to the dialog.
            View dialogView = audioEditorFragment.getLayoutInflater().inflate(R.layout.custom_dialog2, null, false);
            TextView negativeButton = (TextView)dialogView.findViewById(R.id.negativeButton);
            MaterialButton positiveButton = (MaterialButton)dialogView.findViewById(R.id.positiveButton);
            TextView customSupportiveText = (TextView)dialogView.findViewById(R.id.custom_SupportiveText);
            builder.setView(dialogView);
            customSupportiveText.setText(R.string.confirmation_use_audio);
            negativeButton.setText(R.string.cancel_button);
            positiveButton.setText(R.string.yes_button);
            AlertDialog dialog = builder.create();
            // Colour 0 is fully transparent, so only the custom layout's own background shows.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
            dialog.show();
            // Cancel only dismisses; the positive button passes the dialog on to
            // VideoDownloadClickListener.
            negativeButton.setOnClickListener(new DismissDialogClickListener(dialog));
            positiveButton.setOnClickListener(new VideoDownloadClickListener(audioEditorFragment, dialog));
            return;
        }
        ((MainActivity)audioEditorFragment.requireActivity()).showLoginSheet();
    }
}
