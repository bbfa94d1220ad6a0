/*
 * Allows song selection only before anything is recorded. With no segments in the session, it
 * opens SongPickerActivity for a result with request code 60604; otherwise it shows a toast
 * instead.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.pridafen.app.R;
import com.pridafen.app.activities.RecorderActivity;
import com.pridafen.app.activities.SongPickerActivity;

public final class RecorderSongClickListener implements View.OnClickListener {
  public final RecorderActivity activity;

  @Override
  public final void onClick(View view) {
    if (activity.session.segments.isEmpty()) {
      activity.startActivityForResult(new Intent(activity, SongPickerActivity.class), 60604);
    } else {
      // The toast text depends on whether a song is already set: none gives message_song_select,
      // and a set song gives message_song_change.
      Toast.makeText(
              activity,
              activity.session.song == null ? R.string.message_song_select : R.string.message_song_change,
              Toast.LENGTH_SHORT)
          .show();
    }
  }

  public RecorderSongClickListener(RecorderActivity activity) {
    super();
    this.activity = activity;
  }
}
