package app.listeners2;

import androidx.lifecycle.Observer;
import androidx.paging.PagedList;
import androidx.paging.PagedListAdapter;

import com.pridafen.app.fragments.ThreadsFragment;

public final class ThreadsObserver implements Observer {
    public final ThreadsFragment.ThreadsAdapter holder;

    public ThreadsObserver(ThreadsFragment.ThreadsAdapter threadsAdapter) {
        this.holder = threadsAdapter;
    }

    /**
     * Every list emitted is handed to the threads adapter through c.d.
     */
    @Override
    public final void onChanged(Object obj) {
        PagedListAdapter adapter = this.holder;
        PagedList list = (PagedList) obj;
        adapter.submitList(list);
    }
}
