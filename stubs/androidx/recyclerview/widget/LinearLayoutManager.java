// Stand-in for androidx.recyclerview.widget.LinearLayoutManager: orientation and direction for the plain layout.
package androidx.recyclerview.widget;

import android.content.Context;

public class LinearLayoutManager extends RecyclerView.LayoutManager {
    public static final int HORIZONTAL = 0;
    public static final int VERTICAL = 1;

    public LinearLayoutManager(Context context) {
        this(VERTICAL, false);
    }

    public LinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        this(orientation, reverseLayout);
    }

    public LinearLayoutManager(int orientation, boolean reverseLayout) {
        this.orientation = orientation;
        this.reverse = reverseLayout;
    }

    public void setStackFromEnd(boolean stackFromEnd) {
        fromEnd = stackFromEnd;
        if (view != null) {
            view.rebuild();
        }
    }

    /** Every bound item counts as visible. */
    public int findLastVisibleItemPosition() {
        // Once any child exists, this gives the last adapter position, even when page mode hides
        // the others. The real manager reports the last position on screen.
        return view == null || view.adapter == null || view.getChildCount() == 0 ? RecyclerView.NO_POSITION : view.adapter.getItemCount() - 1;
    }
}
