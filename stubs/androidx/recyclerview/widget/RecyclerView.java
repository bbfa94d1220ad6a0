// Stand-in for androidx.recyclerview.widget.RecyclerView: a LinearLayout that creates and binds every adapter item.
package androidx.recyclerview.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.ArrayList;

public class RecyclerView extends LinearLayout {
    public static final int HORIZONTAL = 0;
    public static final int NO_POSITION = -1;

    Adapter adapter;
    LayoutManager layout;
    final ArrayList<ItemDecoration> decorations = new ArrayList<>();
    final ArrayList<OnScrollListener> scrollListeners = new ArrayList<>();
    final State state = new State();
    /** ViewPager2 sets this: only this item shows; items shown before stay bound but hidden. */
    public int page = NO_POSITION;
    private final android.util.SparseBooleanArray shownPages = new android.util.SparseBooleanArray();
    private boolean building;
    private boolean again;
    /** Taken off its window (its screen left): changes wait until it is back, as a real list lays out only when shown. */
    private boolean detached;
    private final AdapterDataObserver watcher = new AdapterDataObserver() {
        @Override
        public void onChanged() {
            // Each change rebuilds the whole list at once, on the calling thread. The real
            // RecyclerView only requests a layout for a later frame.
            rebuild();
        }
    };

    public RecyclerView(Context context) {
        this(context, null);
    }

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setWillNotDraw(false);
    }

    public void setAdapter(Adapter adapter) {
        if (this.adapter != null) {
            this.adapter.unregisterAdapterDataObserver(watcher);
        }
        this.adapter = adapter;
        shownPages.clear();
        if (adapter != null) {
            adapter.registerAdapterDataObserver(watcher);
        }
        rebuild();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        detached = true;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (detached) {
            detached = false;
            rebuild();
        }
    }

    public Adapter getAdapter() {
        return adapter;
    }

    public void setLayoutManager(LayoutManager layout) {
        this.layout = layout;
        layout.view = this;
        setOrientation(layout.orientation == HORIZONTAL ? LinearLayout.HORIZONTAL : VERTICAL);
        rebuild();
    }

    public void addItemDecoration(ItemDecoration decoration) {
        decorations.add(decoration);
        rebuild();
    }

    public void addOnScrollListener(OnScrollListener listener) {
        scrollListeners.add(listener);
    }

    /** Every item is already laid out, so there is nothing to scroll. */
    public void smoothScrollToPosition(int position) {
    }

    /** Lays the items out again; a change reported while binding (a page loaded) runs one more pass after. */
    public void rebuild() {
        if (detached) {
            return;
        }
        if (building) {
            again = true;
            return;
        }
        building = true;
        try {
            do {
                again = false;
                layoutItems();
            } while (again);
        } finally {
            building = false;
        }
    }

    /** Drops the item views and creates and binds one per adapter item (a row or column of span items for grids). */
    private void layoutItems() {
        removeAllViews();
        if (adapter == null) {
            return;
        }
        boolean vertical = getOrientation() == VERTICAL;
        boolean reverse = layout != null && layout.reverse;
        int span = layout == null ? 1 : layout.span;
        setGravity(layout != null && layout.fromEnd ? (vertical ? android.view.Gravity.BOTTOM : android.view.Gravity.END) : android.view.Gravity.NO_GRAVITY);
        int n = adapter.getItemCount();
        shownPages.put(page, true);
        LinearLayout line = null;
        for (int i = 0; i < n; i++) {
            if (page >= 0 && !shownPages.get(i)) {
                continue;
            }
            // The real list binds only the items that fit on screen. Here every item, or in page
            // mode every page shown so far, gets a fresh holder and a new bind on each pass.
            ViewHolder holder = adapter.createHolder(this, adapter.getItemViewType(i));
            adapter.bindHolder(holder, i);
            View item = holder.itemView;
            if (page >= 0 && i != page) {
                item.setVisibility(GONE);
            }
            LayoutParams lp = item.getLayoutParams() == null ? generateDefaultLayoutParams() : generateLayoutParams(item.getLayoutParams());
            for (ItemDecoration decoration : decorations) {
                Rect offsets = new Rect();
                decoration.getItemOffsets(offsets, item, this, state);
                // Decoration offsets are added into the item's own margins here. The real list
                // keeps decoration insets apart from the LayoutParams margins.
                lp.setMargins(lp.leftMargin + offsets.left, lp.topMargin + offsets.top, lp.rightMargin + offsets.right, lp.bottomMargin + offsets.bottom);
            }
            if (span > 1) {
                if (i % span == 0) {
                    line = new LinearLayout(getContext());
                    line.setOrientation(vertical ? LinearLayout.HORIZONTAL : VERTICAL);
                    addView(line, reverse ? 0 : -1, new LayoutParams(vertical ? LayoutParams.MATCH_PARENT : LayoutParams.WRAP_CONTENT,
                            vertical ? LayoutParams.WRAP_CONTENT : LayoutParams.MATCH_PARENT));
                }
                lp.weight = 1;
                if (vertical) {
                    lp.width = 0;
                } else {
                    lp.height = 0;
                }
                line.addView(item, lp);
            } else {
                addView(item, reverse ? 0 : -1, lp);
            }
        }
        for (OnScrollListener listener : new ArrayList<>(scrollListeners)) {
            listener.onScrolled(this, 0, 0);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (ItemDecoration decoration : decorations) {
            decoration.onDraw(canvas, this, state);
        }
    }

    public static class State {
    }

    public abstract static class LayoutManager {
        RecyclerView view;
        int orientation = VERTICAL;
        boolean reverse;
        boolean fromEnd;
        int span = 1;
    }

    public abstract static class ItemDecoration {
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, State state) {
        }

        public void onDraw(Canvas canvas, RecyclerView parent, State state) {
        }
    }

    public abstract static class OnScrollListener {
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        }
    }

    public abstract static class ViewHolder {
        public final View itemView;
        int position = NO_POSITION;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }

        public final int getAdapterPosition() {
            return position;
        }

        /** Holders are never recycled here. */
        public final void setIsRecyclable(boolean recyclable) {
        }
    }

    /** onItemRangeInserted defaults to onChanged. */
    public abstract static class AdapterDataObserver {
        public void onChanged() {
        }

        public void onItemRangeInserted(int positionStart, int itemCount) {
            // The real observer's onItemRangeInserted does nothing by default. Here an insert
            // still reaches onChanged, so this list rebuilds.
            onChanged();
        }
    }

    static class AdapterDataObservable extends android.database.Observable<AdapterDataObserver> {
        public void notifyChanged() {
            for (int i = mObservers.size() - 1; i >= 0; i--) {
                mObservers.get(i).onChanged();
            }
        }

        public void notifyItemRangeInserted(int positionStart, int itemCount) {
            for (int i = mObservers.size() - 1; i >= 0; i--) {
                mObservers.get(i).onItemRangeInserted(positionStart, itemCount);
            }
        }
    }

    public abstract static class Adapter<VH extends ViewHolder> {
        private final AdapterDataObservable mObservable = new AdapterDataObservable();

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public abstract int getItemCount();

        public int getItemViewType(int position) {
            return 0;
        }

        public void registerAdapterDataObserver(AdapterDataObserver observer) {
            mObservable.registerObserver(observer);
        }

        public void unregisterAdapterDataObserver(AdapterDataObserver observer) {
            mObservable.unregisterObserver(observer);
        }

        public void notifyDataSetChanged() {
            mObservable.notifyChanged();
        }

        public void notifyItemRangeInserted(int positionStart, int itemCount) {
            mObservable.notifyItemRangeInserted(positionStart, itemCount);
        }

        public void notifyItemRangeChanged(int positionStart, int itemCount) {
            // Range changes and removals reach observers as a full onChanged. The real adapter
            // sends them as range callbacks.
            mObservable.notifyChanged();
        }

        public void notifyItemRangeRemoved(int positionStart, int itemCount) {
            mObservable.notifyChanged();
        }

        public ViewHolder createHolder(ViewGroup parent, int viewType) {
            return onCreateViewHolder(parent, viewType);
        }

        @SuppressWarnings("unchecked")
        public void bindHolder(ViewHolder holder, int position) {
            holder.position = position;
            onBindViewHolder((VH) holder, position);
        }
    }
}
