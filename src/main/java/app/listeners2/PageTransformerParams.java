/*
 * ViewPager2 page transformer that holds minimum and maximum scale values passed in at
 * construction.
 */
package app.listeners2;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

public final class PageTransformerParams implements ViewPager2.PageTransformer {
    public final float minScale;
    public final float maxScale;

    public PageTransformerParams(float minScale, float maxScale) {
        this.minScale = minScale;
        this.maxScale = maxScale;
    }

    @Override
    public void transformPage(View page, float position) {
    }
}
