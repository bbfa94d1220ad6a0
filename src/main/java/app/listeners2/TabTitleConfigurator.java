package app.listeners2;

import com.google.android.material.tabs.TabLayout;
import com.pridafen.app.R;
import com.pridafen.app.fragments.SearchFragment;

public final class TabTitleConfigurator implements f.n.b.f.z.e_2.b {
    public static final TabTitleConfigurator INSTANCE = new TabTitleConfigurator();

    @Override
    public final void a(TabLayout.Tab tab, int i) {
        int flag = SearchFragment.NO_FRAGMENT_INDEX;
        tab.b(i == 0 ? R.string.users_label : R.string.hashtags_label);
    }
}
