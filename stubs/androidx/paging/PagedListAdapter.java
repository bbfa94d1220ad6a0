// Stand-in for androidx.paging.PagedListAdapter: a RecyclerView adapter over the submitted PagedList (field c = the differ).
package androidx.paging;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

public abstract class PagedListAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    public final AsyncPagedListDiffer c = new AsyncPagedListDiffer(this);

    protected PagedListAdapter(DiffUtil.ItemCallback<T> diffCallback) {
    }

    public void submitList(PagedList<T> list) {
        c.d(list);
    }

    protected T getItem(int position) {
        return c.a(position);
    }

    @Override
    public int getItemCount() {
        return c.getItemCount();
    }
}
