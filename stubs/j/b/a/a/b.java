// Stand-in for recyclerview-animators' adapter wrapper (j.b.a.a.b): hands everything to the wrapped adapter, no animation.
package j.b.a.a;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public class b extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final RecyclerView.Adapter<?> inner;

    public b(RecyclerView.Adapter<?> adapter) {
        inner = adapter;
        adapter.a_4.registerObserver(new RecyclerView.g_2() {
            @Override
            public void a() {
                a_4.b();
            }

            @Override
            public void d(int positionStart, int itemCount) {
                a_4.d(positionStart, itemCount);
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
    public RecyclerView.ViewHolder createHolder(ViewGroup parent, int viewType) {
        return inner.createHolder(parent, viewType);
    }

    @Override
    public void bindHolder(RecyclerView.ViewHolder holder, int position) {
        inner.bindHolder(holder, position);
    }
}
