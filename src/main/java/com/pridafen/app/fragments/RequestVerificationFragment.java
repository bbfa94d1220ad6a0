/*
 * Lets the user pick a document for a verification request and shows the picked file's extension
 * in the file field. The picked file is held in RequestVerificationViewModel, so onViewCreated can
 * show the current choice again after the view is recreated. onActivityResult copies the picked
 * content into a temporary file, deletes any earlier copy and updates the label. The back, browse
 * and submit buttons hand off to listener classes that receive this fragment.
 */
package com.pridafen.app.fragments;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.MimeTypeMap;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.textfield.TextInputLayout;
import com.pridafen.app.R;

import app.listeners2.DocumentPickerClickListener;
import app.listeners2.VerificationClickListener;
import app.listeners2.VerificationSubmitListener;
import com.pridafen.app.utils.FileUtils;

import java.io.File;
import java.util.Locale;

public class RequestVerificationFragment extends Fragment {
    public RequestVerificationViewModel viewModel;

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_request_verification, container, false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Scoped to this fragment, so the chosen file outlives view recreation.
        viewModel = new ViewModelProvider(this).get(RequestVerificationViewModel.class);
    }

    @Override
    public void onViewCreated(@NonNull final View view, @Nullable Bundle savedInstanceState) {
        view.findViewById(R.id.header_back)
                .setOnClickListener(new VerificationClickListener(this));
        ((TextView) view.findViewById(R.id.header_title)).setText(R.string.verification_label);
        view.findViewById(R.id.header_more).setVisibility(View.GONE);

        TextInputLayout fileEdit = view.findViewById(R.id.file);
        // Restores the label for a file picked earlier, taking the extension from the file path
        // rather than from a MIME type.
        if (viewModel.file != null) {
            // Extension of the selected file; NTFS alternate data stream names are rejected
            String absolutePath = viewModel.file.getAbsolutePath();
            String extension;
            if (absolutePath == null) {
                extension = null;
            } else {
                if (q.a.a.a.b.a()) {
                    int lastSeparator = absolutePath.lastIndexOf(q.a.a.a.b.a);
                    int lastOtherSeparator = absolutePath.lastIndexOf(q.a.a.a.b.b);
                    if (absolutePath.indexOf(':',
                            lastSeparator == -1 ? lastOtherSeparator == -1 ? 0 : lastOtherSeparator + 1
                            : (lastOtherSeparator != -1 ? Math.max(lastSeparator, lastOtherSeparator) : lastSeparator) + 1) != -1) {
                        throw new IllegalArgumentException("NTFS ADS separator (':') in file name is forbidden.");
                    }
                }
                // The last dot counts only if it comes after the last '/' or '\\'. For example,
                // "/tmp/a.b/file" has its dot in a folder name, so the index becomes -1 and the
                // extension empty, while "/tmp/doc.pdf" gives "pdf".
                int extensionIndex = absolutePath.lastIndexOf('.');
                if (Math.max(absolutePath.lastIndexOf('/'), absolutePath.lastIndexOf('\\')) > extensionIndex) {
                    extensionIndex = -1;
                }
                extension = extensionIndex == -1 ? "" : absolutePath.substring(extensionIndex + 1);
            }
            // The extension is upper-cased with Locale.US so the label does not depend on the
            // device language; for example, "pdf" shows as "PDF".
            fileEdit
                    .getEditText()
                    .setText(
                            getString(
                                    R.string.verification_file_selected, extension.toUpperCase(Locale.US)));
        } else {
            fileEdit.getEditText().setText(R.string.verification_file_none);
        }

        Button browse = view.findViewById(R.id.browse);
        browse.setOnClickListener(new DocumentPickerClickListener(this));

        Button submit = view.findViewById(R.id.submit);
        submit.setOnClickListener(new VerificationSubmitListener(this));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a RESULT_OK result for request code 60603 is handled; a cancelled picker or any
        // other code leaves the current file as it was.
        if (requestCode == 60603 && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                Uri uri = data.getData();
                if (uri != null) {
                    String mimeType = requireContext().getContentResolver().getType(uri);
                    // The extension comes from the content's MIME type, not the URI, with "txt"
                    // used when the lookup yields null or an empty string.
                    String extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(mimeType);
                    if (TextUtils.isEmpty(extension)) {
                        extension = "txt";
                    }
                    // The content is copied to a temporary file with that extension as its suffix;
                    // for example, "application/pdf" leads to ".pdf".
                    File file = FileUtils.copyToTempFile(requireContext(), uri, "." + extension);
                    // The previous temporary copy is deleted before it is replaced, so repeated
                    // picks leave no old copies behind; the result of delete is not checked.
                    if (viewModel.file != null) {
                        // noinspection ResultOfMethodCallIgnored
                        viewModel.file.delete();
                    }
                    viewModel.file = file;
                    ((TextInputLayout) mView.findViewById(R.id.file))
                            .getEditText()
                            .setText(
                                    getString(
                                            R.string.verification_file_selected, extension.toUpperCase(Locale.US)));
                }
            }
        }
    }

    /**
     * Holds the current temporary copy, or null before any pick; onActivityResult is the only code
     * shown that sets it.
     */
    public static class RequestVerificationViewModel extends ViewModel {
        public File file;
    }
}
