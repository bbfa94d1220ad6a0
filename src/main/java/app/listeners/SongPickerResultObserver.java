package app.listeners;

import androidx.lifecycle.Observer;
import androidx.paging.PagedList;
import androidx.paging.PagedListAdapter;

import com.pridafen.app.activities.SongPickerActivity;

public final class SongPickerResultObserver implements Observer {

    public final SongPickerActivity.SongAdapter viewModelHolder;

    public SongPickerResultObserver(SongPickerActivity.SongAdapter viewModelHolder) {
        this.viewModelHolder = viewModelHolder;
    }

    @Override
    public void onChanged(Object o) {
        // Each value must be a PagedList, and it is handed to the adapter through submitList.
        PagedListAdapter pagedAdapter = viewModelHolder;
        pagedAdapter.submitList((PagedList) o);
    }
}
