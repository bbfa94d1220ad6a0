package app.listeners2;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.pridafen.app.activities.MainActivity;
import com.pridafen.app.data.models.Song;
import com.pridafen.app.fragments.ClipGridFragment;

/**
 * Opens the song's details on the host MainActivity; any other host makes the cast throw.
 */
public final class SongDetailsClickListener implements View.OnClickListener {
    public final ClipGridFragment fragment;
    public final Song song;

    public SongDetailsClickListener(ClipGridFragment fragment, Song song) {
        this.fragment = fragment;
        this.song = song;
    }

    @Override
    public final void onClick(View view) {
        Fragment fragment2 = this.fragment;
        Song song2 = this.song;
        ((MainActivity) fragment2.requireActivity()).openLink(song2.details, null, false);
    }
}
