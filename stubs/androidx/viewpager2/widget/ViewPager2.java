// Stand-in for androidx.viewpager2.widget.ViewPager2: child 0 is a RecyclerView that shows the current item only.
package androidx.viewpager2.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public class ViewPager2 extends FrameLayout {
    private final RecyclerView pages;
    private final ArrayList<OnPageChangeCallback> callbacks = new ArrayList<>();
    private PageTransformer transformer;

    public ViewPager2(Context context) {
        this(context, null);
    }

    public ViewPager2(Context context, AttributeSet attrs) {
        super(context, attrs);
        pages = new RecyclerView(context);
        pages.page = 0;
        addView(pages, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    public void setAdapter(RecyclerView.Adapter adapter) {
        pages.setAdapter(adapter);
        post(this::selected);
    }

    public RecyclerView.Adapter getAdapter() {
        return pages.getAdapter();
    }

    /** Pages are made when first shown and then kept, so there is no limit to apply. */
    public void setOffscreenPageLimit(int limit) {
    }

    public void setPageTransformer(PageTransformer transformer) {
        this.transformer = transformer;
    }

    public void registerOnPageChangeCallback(OnPageChangeCallback callback) {
        callbacks.add(callback);
    }

    public int getCurrentItem() {
        return pages.page;
    }

    /**
     * smoothScroll is ignored and the item is not clamped to the adapter's range, as the real
     * pager does.
     */
    public void setCurrentItem(int item, boolean smoothScroll) {
        if (item != pages.page) {
            pages.page = item;
            pages.rebuild();
            selected();
        }
    }

    private void selected() {
        for (int i = 0; i < pages.getChildCount(); i++) {
            View page = pages.getChildAt(i);
            if (transformer != null && page.getVisibility() == VISIBLE) {
                // Only the shown page is transformed, at position 0, on each selection. The real
                // pager transforms pages on every scroll step.
                transformer.transformPage(page, 0f);
            }
        }
        for (OnPageChangeCallback callback : new ArrayList<>(callbacks)) {
            callback.onPageSelected(pages.page);
        }
    }

    public abstract static class OnPageChangeCallback {
        public void onPageSelected(int position) {
        }
    }

    public interface PageTransformer {
        void transformPage(View page, float position);
    }
}
