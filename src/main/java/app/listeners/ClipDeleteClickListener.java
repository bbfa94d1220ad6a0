/*
 * Handles a clip's delete action: it collapses the sheet, then either asks a logged-in user to
 * confirm in a custom dialog or sends a guest to the login sheet. The dialog's cancel button gets
 * a DialogDismissClickListener and its confirm button a ClipDeleteConfirmListener holding the
 * clip, so deletion goes on only from the confirm tap.
 */
package app.listeners;

import android.app.AlertDialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.pridafen.app.R;
import com.pridafen.app.activities.MainActivity;
import com.pridafen.app.data.models.Clip;

public final class ClipDeleteClickListener implements View.OnClickListener {
  public final MainActivity activity;
  public final BottomSheetBehavior sheet;
  public final Clip clip;

  @Override
  public final void onClick(View view) {
    sheet.setState(BottomSheetBehavior.STATE_COLLAPSED);
    if (activity.viewModel.loggedIn) {
      AlertDialog.Builder builder = new AlertDialog.Builder(activity);
      View dialogView = activity.getLayoutInflater().inflate(R.layout.custom_dialog, null, false);
      Button negativeButton = dialogView.findViewById(R.id.negativeButton);
      TextView positiveButton = dialogView.findViewById(R.id.positiveButton);
      TextView message = dialogView.findViewById(R.id.custom_SupportiveText);
      builder.setView(dialogView);
      message.setText(R.string.confirmation_delete_clip);
      positiveButton.setText(R.string.yes_button);
      AlertDialog dialog = builder.create();
      // The window background is made transparent so only the inflated custom layout is drawn, not
      // the default dialog frame.
      dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
      dialog.show();
      // Both listeners receive the created dialog, so they can only be wired after create.
      negativeButton.setOnClickListener(new DialogDismissClickListener(dialog));
      positiveButton.setOnClickListener(new ClipDeleteConfirmListener(activity, dialog, clip));
    } else {
      activity.showLoginSheet();
    }
  }

  public ClipDeleteClickListener(MainActivity activity, BottomSheetBehavior sheet, Clip clip) {
    super();
    this.activity = activity;
    this.sheet = sheet;
    this.clip = clip;
  }
}
