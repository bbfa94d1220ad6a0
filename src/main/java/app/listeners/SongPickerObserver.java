package app.listeners;

import androidx.lifecycle.Observer;

import com.pridafen.app.activities.SongPickerActivity;

public final class SongPickerObserver implements Observer<d.x.j_2> {

    public final SongPickerActivity.SectionAdapter holder;

    public SongPickerObserver(final SongPickerActivity.SectionAdapter holder) {
        this.holder = holder;
    }

    /**
     * Passes each update, unchanged, to holder.c.d.
     */
    @Override
    public void onChanged(d.x.j_2 loadStates) {
        this.holder.c.d(loadStates);
    }

}
