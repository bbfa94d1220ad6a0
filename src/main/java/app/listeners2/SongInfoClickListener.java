/*
 * Opens the clips screen for the song shown in the details fragment, passing the song title and a
 * bundle with the song id under "song".
 */
package app.listeners2;

import android.os.Bundle;
import android.view.View;

import com.pridafen.app.activities.MainActivity;

import java.util.Objects;

public final class SongInfoClickListener implements View.OnClickListener {
    public final SongDetailsFragment fragment;

    public SongInfoClickListener(SongDetailsFragment songDetailsFragment) {
        this.fragment = songDetailsFragment;
    }

    @Override
    public final void onClick(View view) {
        Objects.requireNonNull(fragment);
        Bundle bundle = new Bundle();
        // songDetails and its song must be loaded before the click, since both are read without a
        // null check.
        bundle.putInt("song", fragment.songDetails.song.id);
        ((MainActivity) fragment.requireActivity()).navigateToClips(fragment.songDetails.song.title, bundle);
    }
}
