// Stand-in for androidx.viewpager2.adapter.FragmentStateAdapter: each page is a fragment added without a container (tag "f" + position) whose view is put into the page.
package androidx.viewpager2.adapter;

import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.os.Handler;
import android.os.Looper;
import android.util.SparseArray;
import android.util.SparseLongArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentStateAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final FragmentManager manager;
    private final SparseArray<Fragment> fragments = new SparseArray<>();
    private final SparseArray<ViewGroup> pages = new SparseArray<>();
    private final SparseLongArray ids = new SparseLongArray();
    private final Handler handler = new Handler(Looper.getMainLooper());

    public FragmentStateAdapter(Fragment fragment) {
        manager = fragment.getChildFragmentManager();
    }

    public FragmentStateAdapter(FragmentActivity activity) {
        manager = activity.getFragmentManager();
    }

    public abstract Fragment createFragment(int position);

    /** The page's item: a position whose item changes gets a new fragment, as the real adapter keys them. */
    public long getItemId(int position) {
        return position;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        FrameLayout page = new FrameLayout(parent.getContext());
        page.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return new RecyclerView.ViewHolder(page) {
        };
    }

    /** Creates the page's fragment once per item (replacing an earlier adapter's under the same tag); its view goes into the newest holder. */
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (fragments.get(position) == null || ids.get(position) != getItemId(position)) {
            ids.put(position, getItemId(position));
            Fragment fragment = createFragment(position);
            fragments.put(position, fragment);
            FragmentTransaction transaction = manager.beginTransaction();
            android.app.Fragment previous = manager.findFragmentByTag("f" + position);
            if (previous != null) {
                transaction.remove(previous);
            }
            transaction.add(fragment, "f" + position).commit();
        }
        pages.put(position, (ViewGroup) holder.itemView);
        place(position);
        handler.post(() -> {
            if (!manager.isDestroyed()) {
                manager.executePendingTransactions();
                place(position);
            }
        });
    }

    private void place(int position) {
        View view = fragments.get(position).getView();
        ViewGroup page = pages.get(position);
        if (view != null && view.getParent() != page) {
            if (view.getParent() != null) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            page.addView(view);
        }
    }
}
