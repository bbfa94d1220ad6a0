// Stand-in for androidx.paging.PagedListAdapter (obfuscated name).
package d.x;

import androidx.paging.PagedListAdapter;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

public abstract class k_2<T, VH extends RecyclerView.ViewHolder> extends PagedListAdapter<T, VH> {
    protected k_2(DiffUtil.ItemCallback<T> diffCallback) {
        super(diffCallback);
    }
}
