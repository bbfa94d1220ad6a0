package com.google.android.material.tabs;

import androidx.viewpager2.widget.ViewPager2;

// Stand-in for Material's TabLayoutMediator: attach() makes one tab per page, named by the strategy,
// and keeps the selected tab and the current page in step.
public class TabLayoutMediator {
    final TabLayout tabs;
    final ViewPager2 pager;
    final TabConfigurationStrategy strategy;

    public TabLayoutMediator(TabLayout tabs, ViewPager2 pager, TabConfigurationStrategy strategy) {
        this.tabs = tabs;
        this.pager = pager;
        this.strategy = strategy;
    }

    public void attach() {
        tabs.removeAllTabs();
        for (int i = 0; i < pager.getAdapter().getItemCount(); i++) {
            strategy.onConfigureTab(tabs.newTab(), i);
        }
        tabs.selectTab(tabs.getTabAt(pager.getCurrentItem()));
        pager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                tabs.selectTab(tabs.getTabAt(position));
            }
        });
        tabs.selectedListeners.add(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                pager.setCurrentItem(tab.getPosition(), true);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }
        });
    }

    // Names the tab at a position.
    public interface TabConfigurationStrategy {
        void onConfigureTab(TabLayout.Tab tab, int position);
    }
}
