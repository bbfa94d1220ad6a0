/*
 * Opens a song's details link from the clip grid. On click it passes song.details to the hosting
 * MainActivity's openLink with a null second argument and false as the third.
 */
package app.listeners2;

import android.view.View;

import com.pridafen.app.activities.MainActivity;
import com.pridafen.app.data.models.Song;
import com.pridafen.app.fragments.ClipGridFragment;

public final class SongDetailsClickListener implements View.OnClickListener {
    public final ClipGridFragment fragment;
    public final Song song;

    public SongDetailsClickListener(ClipGridFragment fragment, Song song) {
        this.fragment = fragment;
        this.song = song;
    }

    @Override
    public final void onClick(View view) {
        ((MainActivity) fragment.requireActivity()).openLink(song.details, null, false);
    }
}
