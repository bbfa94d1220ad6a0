package app.listeners2;

import android.view.View;

import androidx.fragment.app.Fragment;

import f.p.a.AppUtils;
import com.pridafen.app.fragments.RequestVerificationFragment;

/**
 * Opens a picker limited to PDF, PNG and JPEG files for the verification document.
 */
public final class DocumentPickerClickListener implements View.OnClickListener {

    public final RequestVerificationFragment fragment;

    public DocumentPickerClickListener(RequestVerificationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        Fragment verificationFragment = fragment;
        String[] mimeTypes = {"application/pdf", "image/png", "image/jpeg", "image/jpg"};
        // The chosen file comes back to the fragment's onActivityResult under this request code.
        verificationFragment.startActivityForResult(AppUtils.pickContentIntent(verificationFragment.requireContext(), mimeTypes), 60603);
    }
}
