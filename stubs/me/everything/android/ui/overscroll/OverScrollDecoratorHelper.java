// Stand-in for overscroll-decor's OverScrollDecoratorHelper: lists scroll plainly (no bounce effect).
package me.everything.android.ui.overscroll;

import androidx.recyclerview.widget.RecyclerView;

public final class OverScrollDecoratorHelper {
    public static void setUpOverScroll(RecyclerView recyclerView, int orientation) {
    }
}
