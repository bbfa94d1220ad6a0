// Stand-in for androidx.paging.PagedListAdapter: a RecyclerView adapter over the submitted PagedList, through its differ.
package androidx.paging;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

public abstract class PagedListAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    private final AsyncPagedListDiffer differ = new AsyncPagedListDiffer(this);

    /**
     * The diff callback is ignored: a new list redraws everything, with no diff.
     */
    protected PagedListAdapter(DiffUtil.ItemCallback<T> diffCallback) {
    }

    public void submitList(PagedList<T> list) {
        differ.submitList(list);
    }

    protected T getItem(int position) {
        return differ.getItem(position);
    }

    @Override
    public int getItemCount() {
        return differ.getItemCount();
    }
}
