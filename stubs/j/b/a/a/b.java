// Stand-in for recyclerview-animators' adapter wrapper (j.b.a.a.b): hands everything to the wrapped adapter, no animation.
package j.b.a.a;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public class b extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final RecyclerView.Adapter<?> inner;

    public b(RecyclerView.Adapter<?> adapter) {
        inner = adapter;
        // Relays only full changes and inserts; removed, moved or changed ranges are dropped,
        // while the library relays every event.
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                notifyItemRangeInserted(positionStart, itemCount);
            }
        });
    }

    @Override
    public int getItemCount() {
        return inner.getItemCount();
    }

    @Override
    public int getItemViewType(int position) {
        return inner.getItemViewType(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inner.createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        inner.bindHolder(holder, position);
    }
}
