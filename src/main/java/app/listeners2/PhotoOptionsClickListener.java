package app.listeners2;

import android.view.View;

import androidx.appcompat.app.AlertController;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.pridafen.app.R;
import com.pridafen.app.fragments.ProfileEditorFragment;

public final class PhotoOptionsClickListener implements View.OnClickListener {
    public final ProfileEditorFragment fragment;

    @Override
    public final void onClick(View view) {
        d.b.c.g_2.a builder = new MaterialAlertDialogBuilder(fragment.h1());
        ProfileEditorDialogListener listener = new ProfileEditorDialogListener(fragment);
        // Show the photo options as the dialog's list items
        AlertController.b params = builder.a_4;
        // The items come from the photo_options array, resolved with the params' own context, and
        // show in the array's order.
        params.m = params.a.getResources().getTextArray(R.array.photo_options);
        builder.a_4.o = listener;
        builder.g();
    }

    public PhotoOptionsClickListener(ProfileEditorFragment fragment) {
        this.fragment = fragment;
    }
}
