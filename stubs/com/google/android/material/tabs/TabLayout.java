package com.google.android.material.tabs;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

// Stand-in for Material's TabLayout: a row of tab labels; a tap selects a tab and tells the
// selected-tab listeners.
public class TabLayout extends LinearLayout {
    public final ArrayList<OnTabSelectedListener> selectedListeners = new ArrayList<>();
    final ArrayList<Tab> tabs = new ArrayList<>();
    Tab selected;

    public TabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Tab getTabAt(int index) {
        return index >= 0 && index < tabs.size() ? tabs.get(index) : null;
    }

    public void removeAllTabs() {
        tabs.clear();
        removeAllViews();
        selected = null;
    }

    // Makes a tab and adds it at the end; the caller (the mediator) selects one once all are named.
    public Tab newTab() {
        // Material's newTab only creates the tab and leaves addTab to add it, but here it joins
        // the row at once, with its position fixed at creation.
        Tab tab = new Tab(new TextView(getContext()), tabs.size());
        tab.view.setOnClickListener(v -> selectTab(tab));
        tabs.add(tab);
        addView(tab.view, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        return tab;
    }

    public void selectTab(Tab tab) {
        Tab old = selected;
        selected = tab;
        for (OnTabSelectedListener listener : new ArrayList<>(selectedListeners)) {
            if (old == tab) {
                listener.onTabReselected(tab);
            } else {
                if (old != null) listener.onTabUnselected(old);
                listener.onTabSelected(tab);
            }
        }
    }

    public interface OnTabSelectedListener {
        void onTabReselected(Tab tab);

        void onTabSelected(Tab tab);

        void onTabUnselected(Tab tab);
    }

    public static class Tab {
        public Drawable icon;
        final TextView view;
        final int position;

        Tab(TextView view, int position) {
            this.view = view;
            this.position = position;
        }

        public int getPosition() {
            return position;
        }

        public void setIcon(Drawable icon) {
            this.icon = icon;
            // The icon is drawn above the label as a compound drawable, while Material's tab lays
            // out its own icon view.
            view.setCompoundDrawablesWithIntrinsicBounds(null, icon, null, null);
        }

        public void setText(int textRes) {
            view.setText(textRes);
        }
    }
}
