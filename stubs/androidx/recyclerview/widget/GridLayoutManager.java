// Stand-in for androidx.recyclerview.widget.GridLayoutManager: lines of spanCount items.
package androidx.recyclerview.widget;

import android.content.Context;

public class GridLayoutManager extends LinearLayoutManager {
    public GridLayoutManager(Context context, int spanCount) {
        this(context, spanCount, VERTICAL, false);
    }

    /**
     * A spanCount below 1 is not checked here; the library throws IllegalArgumentException.
     */
    public GridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(orientation, reverseLayout);
        span = spanCount;
    }
}
