package app.listeners;

import android.view.View;

import com.pridafen.app.activities.SongPickerActivity;

public final class SongPickerClickListener implements View.OnClickListener {
    public final SongPickerActivity.SongAdapter holder;

    public SongPickerClickListener(final SongPickerActivity.SongAdapter holder) {
        this.holder = holder;
    }

    /**
     * Stops playback and resets selectedPosition to -1, then rebinds every row so previously
     * selected rows redraw.
     */
    @Override
    public void onClick(View v) {
        this.holder.selectedPosition = -1;
        this.holder.activity.player.stop();
        this.holder.notifyDataSetChanged();
    }

}
