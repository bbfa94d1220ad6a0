package app.listeners;

import androidx.lifecycle.Observer;

import com.pridafen.app.activities.SongPickerActivity;

public final class SongPickerResultObserver implements Observer {

    public final SongPickerActivity.SongAdapter viewModelHolder;

    public SongPickerResultObserver(SongPickerActivity.SongAdapter viewModelHolder) {
        this.viewModelHolder = viewModelHolder;
    }

    @Override
    public void onChanged(Object o) {
        // Each value must be a d.x.j_2, and it is handed to the adapter's c field through d().
        d.x.k_2 pagedAdapter = viewModelHolder;
        pagedAdapter.c.d((d.x.j_2) o);
    }
}
