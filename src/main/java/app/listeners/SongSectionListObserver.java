/*
 * Passes each PagedList of song sections from LiveData, unchanged, to SongPickerActivity's section
 * adapter.
 */
package app.listeners;

import androidx.lifecycle.Observer;
import androidx.paging.PagedList;

import com.pridafen.app.activities.SongPickerActivity;

public final class SongSectionListObserver implements Observer<PagedList> {

    /**
     * The adapter is the observer's only state and is fixed at construction.
     */
    public final SongPickerActivity.SectionAdapter adapter;

    public SongSectionListObserver(final SongPickerActivity.SectionAdapter adapter) {
        this.adapter = adapter;
    }

    /**
     * Passes each update, unchanged, to adapter.submitList.
     */
    @Override
    public void onChanged(PagedList sections) {
        this.adapter.submitList(sections);
    }

}
