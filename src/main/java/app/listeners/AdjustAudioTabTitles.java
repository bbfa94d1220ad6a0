/*
 * Gives a TabLayoutMediator each tab's label by position. It holds no state, so one shared
 * instance serves every mediator.
 */
package app.listeners;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.pridafen.app.R;

/** Titles of AdjustAudioActivity's tabs: 0 the clip's own sound, 1 the song. */
public final class AdjustAudioTabTitles implements TabLayoutMediator.TabConfigurationStrategy {
    public static final AdjustAudioTabTitles INSTANCE = new AdjustAudioTabTitles();

    @Override
    public final void onConfigureTab(TabLayout.Tab tab, int pos) {
        // Any position other than 0 gets the song label, so a third tab would also read as song.
        tab.setText(pos == 0 ? R.string.sound_label : R.string.song_label);
    }
}
