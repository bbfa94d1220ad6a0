package com.pridafen.app.listeners;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.pridafen.app.activities.SongPickerActivity;
import com.pridafen.app.data.SongDataSource;

/** Pull-to-refresh of the song list: reloads the current song source (none yet: nothing to do). */
public final class SongPickerRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final SongPickerActivity activity;

    public SongPickerRefreshListener(SongPickerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        SongDataSource source = activity.viewModel.songSource.sourceLiveData.getValue();
        if (source != null) {
            source.invalidate();
        }
    }
}
