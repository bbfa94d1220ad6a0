/*
 * LiveData observer that casts each emitted value to a PagedList for the threads adapter; a value
 * of another type would throw a ClassCastException.
 */
package app.listeners2;

import androidx.lifecycle.Observer;
import androidx.paging.PagedList;

import com.pridafen.app.fragments.ThreadsFragment;

public final class ThreadsObserver implements Observer {
    public final ThreadsFragment.ThreadsAdapter adapter;

    public ThreadsObserver(ThreadsFragment.ThreadsAdapter threadsAdapter) {
        this.adapter = threadsAdapter;
    }

    /**
     * Every list emitted is handed to the threads adapter.
     */
    @Override
    public final void onChanged(Object obj) {
        this.adapter.submitList((PagedList) obj);
    }
}
