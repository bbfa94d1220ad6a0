/*
 * Sizes a ViewPager2 to fit the content view of its current page. It is a Runnable so it can be
 * posted to run after layout has given the content its width.
 */
package app.listeners2;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager2.widget.ViewPager2;

public final class ViewPagerHeightUpdater implements Runnable {

    public final View content;
    public final ViewPager2 pager;

    public ViewPagerHeightUpdater(View content, ViewPager2 pager) {
        this.content = content;
        this.pager = pager;
    }

    @Override
    public final void run() {
        // resize the pager to the measured height of the current page
        content.measure(View.MeasureSpec.makeMeasureSpec(content.getWidth(), View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        ViewGroup.LayoutParams layoutParams = pager.getLayoutParams();
        // Measuring with an exact width and an unspecified height yields the height the content
        // wants at that width, for example 480 px; the layout params are set only when this
        // differs, which avoids a relayout when nothing changed.
        if (layoutParams.height != content.getMeasuredHeight()) {
            layoutParams.height = content.getMeasuredHeight();
            pager.setLayoutParams(layoutParams);
        }
    }
}
