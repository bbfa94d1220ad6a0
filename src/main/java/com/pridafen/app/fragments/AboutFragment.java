/*
 * Hosts the about screen. It inflates a layout with a shared header, wires the header's back
 * button to a navigation listener, sets the title and hides the header's extra button.
 */
package com.pridafen.app.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.pridafen.app.R;

import app.listeners2.AboutNavClickListener;

public class AboutFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle state) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_about, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        view.findViewById(R.id.header_back).setOnClickListener(new AboutNavClickListener(this));
        ((TextView) view.findViewById(R.id.header_title)).setText(R.string.about_label);
        view.findViewById(R.id.header_more).setVisibility(View.GONE);
    }
}
