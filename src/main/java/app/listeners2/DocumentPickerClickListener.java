/*
 * Opens a content picker for the verification document, limited to PDF, PNG and JPEG types.
 */
package app.listeners2;

import android.view.View;

import f.p.a.AppUtils;
import com.pridafen.app.fragments.RequestVerificationFragment;

public final class DocumentPickerClickListener implements View.OnClickListener {

    public final RequestVerificationFragment fragment;

    public DocumentPickerClickListener(RequestVerificationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        String[] mimeTypes = {"application/pdf", "image/png", "image/jpeg", "image/jpg"};
        // The chosen item returns to the fragment's onActivityResult tagged with request code
        // 60603.
        fragment.startActivityForResult(AppUtils.pickContentIntent(fragment.requireContext(), mimeTypes), 60603);
    }
}
