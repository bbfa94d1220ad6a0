package app.listeners2;

import androidx.lifecycle.Observer;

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
        d.x.k_2 adapter = this.holder;
        d.x.j_2 list = (d.x.j_2) obj;
        adapter.c.d(list);
    }
}
