// Stand-in for androidx.paging.AsyncPagedListDiffer: a = getItem (asks the list to load around it), d = submitList.
package androidx.paging;

import androidx.recyclerview.widget.RecyclerView;

import d.x.j_2;

@SuppressWarnings({"unchecked", "rawtypes"})
public class AsyncPagedListDiffer implements j_2.Callback {
    private final RecyclerView.Adapter<?> adapter;
    private j_2 list;

    public AsyncPagedListDiffer(RecyclerView.Adapter<?> adapter) {
        this.adapter = adapter;
    }

    /** Generic in its result so raw adapters can assign the item without a cast. */
    public <T> T a(int index) {
        list.loadAround(index);
        return (T) list.get(index);
    }

    public void d(j_2 newList) {
        if (newList != list) {
            if (list != null) {
                list.removeWeakCallback(this);
            }
            list = newList;
            if (newList != null) {
                newList.addWeakCallback(this);
            }
            adapter.notifyDataSetChanged();
        }
    }

    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public void onInserted(int position, int count) {
        adapter.notifyItemRangeInserted(position, count);
    }
}
