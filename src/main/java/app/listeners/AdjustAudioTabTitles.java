package app.listeners;

import com.google.android.material.tabs.TabLayout;
import com.pridafen.app.R;

/** Titles of AdjustAudioActivity's tabs: 0 the clip's own sound, 1 the song. */
public final class AdjustAudioTabTitles implements f.n.b.f.z.e_2.b {
    public static final AdjustAudioTabTitles INSTANCE = new AdjustAudioTabTitles();

    @Override
    public final void a(TabLayout.Tab tab, int pos) {
        tab.b(pos == 0 ? R.string.sound_label : R.string.song_label);
    }
}
