package app.listeners;

import androidx.lifecycle.Observer;
import androidx.paging.PagedList;

import com.pridafen.app.activities.SongPickerActivity;

public final class SongPickerObserver implements Observer<PagedList> {

    public final SongPickerActivity.SectionAdapter holder;

    public SongPickerObserver(final SongPickerActivity.SectionAdapter holder) {
        this.holder = holder;
    }

    /**
     * Passes each update, unchanged, to holder.submitList.
     */
    @Override
    public void onChanged(PagedList loadStates) {
        this.holder.submitList(loadStates);
    }

}
