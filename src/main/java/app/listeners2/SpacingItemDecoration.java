/*
 * Gives each RecyclerView item equal left and right offsets, rounded to an int once in the
 * constructor; for example, 7.6 becomes 8 on each side, leaving 16 between neighbours.
 */
package app.listeners2;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.pridafen.app.fragments.DiscoverFragment;

public class SpacingItemDecoration extends RecyclerView.ItemDecoration {

    public final float spacingValue;
    public final int spacing;

    public SpacingItemDecoration(DiscoverFragment fragment, float spacingValue) {
        super();
        this.spacingValue = spacingValue;
        this.spacing = Math.round(spacingValue);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView recyclerView, RecyclerView.State state) {
        outRect.left = spacing;
        outRect.right = spacing;
    }

}
