package com.tbuonomo.viewpagerdotsindicator;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

// Stand-in for dotsindicator's WormDotsIndicator: one dot per page, the current one opaque.
public class WormDotsIndicator extends LinearLayout {
    public WormDotsIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setViewPager2(ViewPager2 pager) {
        removeAllViews();
        for (int i = 0; i < pager.getAdapter().getItemCount(); i++) {
            TextView dot = new TextView(getContext());
            dot.setText("\u25CF");
            dot.setAlpha(i == pager.getCurrentItem() ? 1f : 0.3f);
            addView(dot);
        }
        pager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                // Switches at once on selection; the library's worm follows the scroll offset as
                // the page moves.
                for (int i = 0; i < getChildCount(); i++) getChildAt(i).setAlpha(i == position ? 1f : 0.3f);
            }
        });
    }
}
