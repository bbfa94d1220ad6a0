package f.n.b.f.z;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

// Stand-in for Material's TabLayoutMediator (obfuscated f.n.b.f.z.e): a() makes one tab per page,
// named by the strategy, and keeps the selected tab and the current page in step.
public class e_2 {
    final TabLayout tabs;
    final ViewPager2 pager;
    final b strategy;

    public e_2(TabLayout tabs, ViewPager2 pager, b strategy) {
        this.tabs = tabs;
        this.pager = pager;
        this.strategy = strategy;
    }

    public void a() {
        tabs.removeAllTabs();
        for (int i = 0; i < pager.getAdapter().getItemCount(); i++) {
            strategy.a(tabs.newTab(), i);
        }
        tabs.selectTab(tabs.g(pager.getCurrentItem()));
        pager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                tabs.selectTab(tabs.g(position));
            }
        });
        tabs.L.add(new TabLayout.d_2() {
            @Override
            public void a(TabLayout.Tab tab) {
            }

            @Override
            public void b(TabLayout.Tab tab) {
            }

            @Override
            public void c(TabLayout.Tab tab) {
                pager.setCurrentItem(tab.getPosition(), true);
            }
        });
    }

    // TabConfigurationStrategy: names the tab at a position.
    public interface b {
        void a(TabLayout.Tab tab, int position);
    }
}
