/*
 * Clears the song picker's selection index to -1, stops the preview player, and redraws every row
 * of the adapter.
 */
package app.listeners;

import android.view.View;

import com.pridafen.app.activities.SongPickerActivity;

public final class SongPickerClickListener implements View.OnClickListener {
    public final SongPickerActivity.SongAdapter adapter;

    public SongPickerClickListener(final SongPickerActivity.SongAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        this.adapter.selectedPosition = -1;
        this.adapter.activity.player.stop();
        // A full refresh is used so the row that was selected before redraws in its unselected
        // state.
        this.adapter.notifyDataSetChanged();
    }

}
