package app.listeners;

import android.media.MediaPlayer;
import android.view.View;

import com.pridafen.app.activities.SongPickerActivity;
import com.pridafen.app.data.models.Song;

public final class SongPlayClickListener implements View.OnClickListener {
  public final SongPickerActivity.SongAdapter adapter;

  public final int position;

  public final Song song;

  public SongPlayClickListener(SongPickerActivity.SongAdapter adapter, int position, Song song) {
    this.adapter = adapter;
    this.position = position;
    this.song = song;
  }

  @Override
  public final void onClick(View view) {
    // The player is stopped only when a different row is tapped. Tapping the selected row goes
    // straight to downloadSong.
    if (adapter.selectedPosition != position) {
      MediaPlayer player = adapter.activity.player;
      if (player != null) {
        player.stop();
      }
    }
    adapter.activity.downloadSong(song);
    // selectedPosition is set before adapter.notifyDataSetChanged() runs.
    adapter.selectedPosition = position;
    adapter.notifyDataSetChanged();
  }
}
