package com.danielstone.materialaboutlibrary;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.danielstone.materialaboutlibrary.model.MaterialAboutList;

// Stand-in for MaterialAboutLibrary's MaterialAboutFragment: shows the list from getMaterialAboutList.
public abstract class MaterialAboutFragment extends Fragment {
    public abstract MaterialAboutList getMaterialAboutList(android.content.Context context);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Builds plain views straight from the list, where the library's fragment shows its cards
        // in a RecyclerView.
        return getMaterialAboutList(inflater.getContext()).view(inflater.getContext());
    }
}
