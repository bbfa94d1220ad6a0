// Stand-in for androidx.paging.AsyncPagedListDiffer: getItem asks the list to load around it; submitList swaps the list and tells the adapter.
package androidx.paging;

import androidx.recyclerview.widget.RecyclerView;

@SuppressWarnings({"unchecked", "rawtypes"})
public class AsyncPagedListDiffer implements PagedList.Callback {
    private final RecyclerView.Adapter<?> adapter;
    private PagedList list;

    public AsyncPagedListDiffer(RecyclerView.Adapter<?> adapter) {
        this.adapter = adapter;
    }

    /** Generic in its result so raw adapters can assign the item without a cast. */
    public <T> T getItem(int index) {
        list.loadAround(index);
        return (T) list.get(index);
    }

    public void submitList(PagedList newList) {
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
