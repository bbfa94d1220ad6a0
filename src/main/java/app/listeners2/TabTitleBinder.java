/*
 * Titles tabs for a TabLayoutMediator. Position 0 gets the following label and every other
 * position the for-you label, so a third tab would repeat the for-you title.
 */
package app.listeners2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.pridafen.app.R;

public final class TabTitleBinder implements TabLayoutMediator.TabConfigurationStrategy {
    public static final TabTitleBinder INSTANCE = new TabTitleBinder();

    @Override
    public final void onConfigureTab(TabLayout.Tab tab, int pos) {
        tab.setText(pos == 0 ? R.string.following_label : R.string.for_you_label);
    }
}
