/*
 * Shared tab configuration strategy: position 0 gets the users label and every other position gets
 * the hashtags label, so with two tabs the second shows hashtags.
 */
package app.listeners2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.pridafen.app.R;

public final class TabTitleConfigurator implements TabLayoutMediator.TabConfigurationStrategy {
    public static final TabTitleConfigurator INSTANCE = new TabTitleConfigurator();

    @Override
    public final void onConfigureTab(TabLayout.Tab tab, int position) {
        tab.setText(position == 0 ? R.string.users_label : R.string.hashtags_label);
    }
}
