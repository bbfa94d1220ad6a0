/*
 * Each new search query is stored on the song source and the current source invalidated, so the
 * list reloads for that query.
 */
package com.pridafen.app.listeners;

import androidx.lifecycle.Observer;

import com.pridafen.app.activities.SongPickerActivity;

/** A new search query: songs are listed again for it. */
public final class SongPickerQueryObserver implements Observer<String> {
    public final SongPickerActivity activity;

    public SongPickerQueryObserver(SongPickerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(String query) {
        // Set before the refresh, so the reload sees the new query.
        activity.viewModel.songSource.query = query;
        new SongPickerRefreshListener(activity).onRefresh();
    }
}
