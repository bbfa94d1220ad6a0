// Stand-in for androidx.paging.PagedListAdapter (obfuscated name).
package d.x;

import androidx.paging.PagedListAdapter;
import androidx.recyclerview.widget.RecyclerView;

public abstract class k_2<T, VH extends RecyclerView.ViewHolder> extends PagedListAdapter<T, VH> {
    protected k_2(d.z.b.n_2.d_2<T> diffCallback) {
        super(diffCallback);
    }
}
