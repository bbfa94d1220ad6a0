/*
 * Submits the chosen verification document. With a file selected, it shows a blocking progress HUD
 * and uploads the file as a multipart part named document, leaving the result to
 * VerificationRequestCallback, which is also given the HUD. With no file selected, it shows a
 * short error toast instead.
 */
package app.listeners2;

import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.pridafen.app.MainApplication;
import com.pridafen.app.R;
import com.pridafen.app.fragments.RequestVerificationFragment;
import app.network.ApiService;
import com.kaopiz.kprogresshud.KProgressHUD;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public final class VerificationSubmitListener implements View.OnClickListener {

    public final RequestVerificationFragment fragment;

    public VerificationSubmitListener(RequestVerificationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {

        if (fragment.viewModel.file != null) {
            // upload file and update server
            FragmentActivity activity = fragment.requireActivity();
            KProgressHUD progressDialog = new KProgressHUD(activity);
            progressDialog.setStyle(KProgressHUD.Style.SPIN_INDETERMINATE);
            progressDialog.setLabel(fragment.getString(R.string.progress_title));
            // The HUD cannot be cancelled by the user, so it stays on screen while the upload
            // runs.
            progressDialog.setCancellable(false);
            progressDialog.show();
            ApiService service = MainApplication.serviceRegistry.get(ApiService.class);
            // A null media type sends the part without a content type; the part's file name is the
            // local file's name.
            RequestBody body = RequestBody.create(null, fragment.viewModel.file);
            service.submitVerification(MultipartBody.Part.createFormData("document", fragment.viewModel.file.getName(), body))
                    .enqueue(new VerificationRequestCallback(fragment, progressDialog));
        } else {
            Toast.makeText(fragment.requireContext(), R.string.error_choose_file, Toast.LENGTH_SHORT).show();
        }

    }
}
