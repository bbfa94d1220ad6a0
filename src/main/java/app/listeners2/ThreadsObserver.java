package app.listeners2;

import androidx.paging.PagedList;
import androidx.paging.PagedListAdapter;

import com.pridafen.app.fragments.ThreadsFragment;

public final class ThreadsObserver implements d.r.r_2 {
    public final ThreadsFragment.ThreadsAdapter holder;

    public ThreadsObserver(ThreadsFragment.ThreadsAdapter threadsAdapter) {
        this.holder = threadsAdapter;
    }

    /**
     * Every list emitted is handed to the threads adapter through c.d.
     */
    @Override
    public final void a(Object obj) {
        PagedListAdapter adapter = this.holder;
        PagedList list = (PagedList) obj;
        adapter.submitList(list);
    }
}
