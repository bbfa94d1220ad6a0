package com.pridafen.app.listeners;

import androidx.lifecycle.Observer;

import com.pridafen.app.activities.SongPickerActivity;

import java.util.List;

/** A new choice of song sections: songs are listed again for it. */
public final class SectionSelectionObserver implements Observer<List<Integer>> {
    public final SongPickerActivity activity;

    public SectionSelectionObserver(SongPickerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(List<Integer> sections) {
        activity.viewModel.songSource.sections = sections;
        new SongPickerRefreshListener(activity).onRefresh();
    }
}
