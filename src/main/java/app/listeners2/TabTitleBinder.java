package app.listeners2;

import com.google.android.material.tabs.TabLayout;
import com.pridafen.app.R;
import com.pridafen.app.fragments.PlayerTabsFragment;

public final class TabTitleBinder implements f.n.b.f.z.e_2.b {
    public static final TabTitleBinder INSTANCE = new TabTitleBinder();

    @Override
    public final void a(TabLayout.Tab tab, int pos) {
        int tabCount = PlayerTabsFragment.TAB_COUNT;
        // Position 0 gets the following label; every other position gets the for-you label.
        tab.b(pos == 0 ? R.string.following_label : R.string.for_you_label);
    }
}
