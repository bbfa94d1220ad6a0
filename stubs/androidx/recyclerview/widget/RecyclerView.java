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
    private final g_2 watcher = new g_2() {
        @Override
        public void a() {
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
            this.adapter.a_4.unregisterObserver(watcher);
        }
        this.adapter = adapter;
        shownPages.clear();
        if (adapter != null) {
            adapter.a_4.registerObserver(watcher);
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

    public void f(ItemDecoration decoration) {
        addItemDecoration(decoration);
    }

    public void g(OnScrollListener listener) {
        scrollListeners.add(listener);
    }

    /** smoothScrollToPosition: every item is already laid out, so there is nothing to scroll. */
    public void i0(int position) {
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
        setGravity(layout != null && layout.fromEnd ? (vertical ? android.view.Gravity.BOTTOM : android.view.Gravity.END) : 0);
        int n = adapter.getItemCount();
        shownPages.put(page, true);
        LinearLayout line = null;
        for (int i = 0; i < n; i++) {
            if (page >= 0 && !shownPages.get(i)) {
                continue;
            }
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
                lp.setMargins(lp.leftMargin + offsets.left, lp.topMargin + offsets.top, lp.rightMargin + offsets.right, lp.bottomMargin + offsets.bottom);
            }
            if (span > 1) {
                if (i % span == 0) {
                    line = new LinearLayout(getContext());
                    line.setOrientation(vertical ? LinearLayout.HORIZONTAL : VERTICAL);
                    addView(line, reverse ? 0 : -1, new LayoutParams(vertical ? -1 : -2, vertical ? -2 : -1));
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
            b(recyclerView, dx, dy);
        }

        public void b(RecyclerView recyclerView, int dx, int dy) {
        }
    }

    /** OnScrollListener under its obfuscated name. */
    public abstract static class r_2 extends OnScrollListener {
    }

    public abstract static class ViewHolder {
        public final View itemView;
        int position = NO_POSITION;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }

        /** getAdapterPosition */
        public final int e() {
            return position;
        }

        /** Holders are never recycled here. */
        public final void setIsRecyclable(boolean recyclable) {
        }
    }

    /** ViewHolder under its obfuscated name; a_4 = itemView. */
    public abstract static class a0 extends ViewHolder {
        public final View a_4;

        public a0(View itemView) {
            super(itemView);
            a_4 = itemView;
        }
    }

    /** AdapterDataObserver: a() = onChanged, d() = onItemRangeInserted (defaults to onChanged). */
    public abstract static class g_2 {
        public void a() {
        }

        public void d(int positionStart, int itemCount) {
            a();
        }
    }

    /** AdapterDataObservable: b() = notifyChanged. */
    public static class AdapterDataObservable extends android.database.Observable<g_2> {
        public void b() {
            for (int i = mObservers.size() - 1; i >= 0; i--) {
                mObservers.get(i).a();
            }
        }

        public void d(int positionStart, int itemCount) {
            for (int i = mObservers.size() - 1; i >= 0; i--) {
                mObservers.get(i).d(positionStart, itemCount);
            }
        }
    }

    /** Lets raw adapters bind with RecyclerView.a0 parameters (see Adapter.bindHolder). */
    interface A0Binding {
        default void onBindViewHolder(a0 holder, int position) {
            h(holder, position);
        }

        default void h(a0 holder, int position) {
            bindAsHolderType(holder, position);
        }

        void bindAsHolderType(ViewHolder holder, int position);
    }

    /**
     * Adapter, with the real (onCreateViewHolder/onBindViewHolder/getItemCount) and obfuscated
     * (i/h/d) member names: subclasses override one set, the other delegates to it.
     */
    public abstract static class Adapter<VH extends ViewHolder> implements A0Binding {
        public final AdapterDataObservable a_4 = new AdapterDataObservable();

        public VH onCreateViewHolder(ViewGroup parent, int viewType) {
            return i(parent, viewType);
        }

        public VH i(ViewGroup parent, int viewType) {
            return null;
        }

        public void onBindViewHolder(VH holder, int position) {
            h(holder, position);
        }

        public void h(VH holder, int position) {
        }

        public int getItemCount() {
            return d();
        }

        public int d() {
            return getItemCount();
        }

        public int getItemViewType(int position) {
            return 0;
        }

        public void notifyDataSetChanged() {
            a_4.b();
        }

        public void notifyItemRangeInserted(int positionStart, int itemCount) {
            a_4.d(positionStart, itemCount);
        }

        public void notifyItemRangeChanged(int positionStart, int itemCount) {
            a_4.b();
        }

        public void notifyItemRangeRemoved(int positionStart, int itemCount) {
            a_4.b();
        }

        public ViewHolder createHolder(ViewGroup parent, int viewType) {
            return onCreateViewHolder(parent, viewType);
        }

        @SuppressWarnings("unchecked")
        public void bindHolder(ViewHolder holder, int position) {
            holder.position = position;
            if (holder instanceof a0) {
                onBindViewHolder((a0) holder, position);
            } else {
                onBindViewHolder((VH) holder, position);
            }
        }

        @Override
        @SuppressWarnings("unchecked")
        public void bindAsHolderType(ViewHolder holder, int position) {
            onBindViewHolder((VH) holder, position);
        }
    }

    /** Adapter under its obfuscated name. */
    public abstract static class e_2<VH extends ViewHolder> extends Adapter<VH> {
    }
}
