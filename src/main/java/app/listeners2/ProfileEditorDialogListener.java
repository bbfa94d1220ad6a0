/*
 * Handles a choice in a profile editor dialog. Item 0 opens the image crop activity with a
 * prepared options object. Any other index shows a non-cancellable progress indicator and enqueues
 * an account deletion through ApiService from the application's service registry. The deletion
 * result goes to ProfileUpdateCallback, which receives both the fragment and the progress
 * indicator.
 */
package app.listeners2;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import com.kaopiz.kprogresshud.KProgressHUD;
import com.pridafen.app.MainApplication;
import com.pridafen.app.R;
import com.pridafen.app.fragments.ProfileEditorFragment;
import com.theartofdev.edmodo.cropper.CropImageActivity;
import com.theartofdev.edmodo.cropper.CropImageOptions;
import com.theartofdev.edmodo.cropper.CropImageView;
import app.network.ApiService;

import java.util.Objects;

public final class ProfileEditorDialogListener implements DialogInterface.OnClickListener {
    public final ProfileEditorFragment fragment;

    public ProfileEditorDialogListener(ProfileEditorFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int item) {
        Objects.requireNonNull(fragment);
        // Only index 0 takes the crop path, and the return below keeps it from falling through to
        // deletion.
        if (item == 0) {
            CropImageOptions options = new CropImageOptions();
            // With guidelines ON, the crop overlay draws its guidelines.
            options.guidelines = CropImageView.Guidelines.ON;
            // These fields are set before options.validate() runs and before the options are put into
            // the bundle.
            options.E = 256;
            options.F = 256;
            Context context = fragment.requireContext();
            options.validate();
            Intent intent = new Intent();
            intent.setClass(context, CropImageActivity.class);
            Bundle bundle = new Bundle();
            // The source extra is put as null, so this caller supplies no image URI to the
            // cropper.
            bundle.putParcelable("CROP_IMAGE_EXTRA_SOURCE", null);
            bundle.putParcelable("CROP_IMAGE_EXTRA_OPTIONS", options);
            intent.putExtra("CROP_IMAGE_EXTRA_BUNDLE", bundle);
            // Launched from the fragment, so its result comes back to the fragment's
            // onActivityResult under request code 203.
            fragment.startActivityForResult(intent, 203);
            return;
        }
        // The indicator is tied to the hosting activity and is shown before the request starts.
        KProgressHUD progress = new KProgressHUD(fragment.requireActivity());
        progress.setStyle(KProgressHUD.Style.SPIN_INDETERMINATE);
        progress.setLabel(fragment.getString(R.string.progress_title));
        // With cancellation off, the user can't dismiss the indicator. ProfileUpdateCallback is
        // the other holder of this instance.
        progress.setCancellable(false);
        progress.show();
        // enqueue runs the call asynchronously and returns at once.
        MainApplication.serviceRegistry.get(ApiService.class).deleteAccount().enqueue(new ProfileUpdateCallback(fragment, progress));
    }
}
