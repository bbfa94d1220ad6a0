/*
 * Shows the profile editor's photo options as a list dialog. A tap on an item goes to a
 * ProfileEditorDialogListener bound to the same fragment.
 */
package app.listeners2;

import android.view.View;

import androidx.appcompat.app.AlertController;
import androidx.appcompat.app.AlertDialog;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.pridafen.app.R;
import com.pridafen.app.fragments.ProfileEditorFragment;

public final class PhotoOptionsClickListener implements View.OnClickListener {
    public final ProfileEditorFragment fragment;

    @Override
    public final void onClick(View view) {
        AlertDialog.Builder builder = new MaterialAlertDialogBuilder(fragment.requireContext());
        ProfileEditorDialogListener listener = new ProfileEditorDialogListener(fragment);
        // Show the photo options as the dialog's list items
        AlertController.AlertParams params = builder.P;
        // The items and the item click listener are written straight into the builder's
        // AlertParams, and show then builds the dialog from those params. The items come from the
        // photo_options array, read through the dialog context's resources.
        params.mItems = params.mContext.getResources().getTextArray(R.array.photo_options);
        builder.P.mOnClickListener = listener;
        builder.show();
    }

    public PhotoOptionsClickListener(ProfileEditorFragment fragment) {
        this.fragment = fragment;
    }
}
