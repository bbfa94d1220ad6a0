package app.listeners;

import android.view.View;

import com.pridafen.app.activities.SongPickerActivity;
import com.pridafen.app.data.models.Song;

public final class SongPickerItemClickListener implements View.OnClickListener {
  public final SongPickerActivity.SongAdapter adapter;

  public final Song song;

  public SongPickerItemClickListener(SongPickerActivity.SongAdapter adapter, Song song) {
    this.adapter = adapter;
    this.song = song;
  }

  @Override
  public final void onClick(View view) {
    // The flag is set before downloadSong runs, so downloadSong already sees the confirmed selection.
    adapter.activity.resultPending = true;
    adapter.activity.downloadSong(song);
  }
}
