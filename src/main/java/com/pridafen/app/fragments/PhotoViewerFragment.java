/*
 * Fills a full-screen image view and the header from the fragment arguments once the view is
 * created; nothing is kept in fields.
 */
package com.pridafen.app.fragments;

import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pridafen.app.R;

import app.listeners2.PhotoViewerCloseClickListener;

/** A photo full screen (arguments "uri" and "title"), closed by the header's button. */
public class PhotoViewerFragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_photo_viewer, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((SimpleDraweeView) view.findViewById(R.id.photo)).setImageURI((Uri) requireArguments().getParcelable("uri"));
        ((TextView) view.findViewById(R.id.header_title)).setText(requireArguments().getString("title"));
        // Only the back button is used in this header.
        view.findViewById(R.id.header_more).setVisibility(View.GONE);
        // Closing is left to PhotoViewerCloseClickListener, which receives this fragment.
        view.findViewById(R.id.header_back).setOnClickListener(new PhotoViewerCloseClickListener(this));
    }
}
