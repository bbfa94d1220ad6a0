package app.listeners;

import androidx.lifecycle.Observer;
import androidx.paging.PagedList;

import com.pridafen.app.activities.SongPickerActivity;

public final class SongListObserver implements Observer {

    public final SongPickerActivity.SongAdapter adapter;

    public SongListObserver(SongPickerActivity.SongAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onChanged(Object o) {
        // Each value must be a PagedList, and it is handed to the adapter through submitList.
        adapter.submitList((PagedList) o);
    }
}
