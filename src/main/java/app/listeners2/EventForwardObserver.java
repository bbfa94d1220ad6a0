package app.listeners2;

import androidx.lifecycle.Observer;
import androidx.paging.PagedList;

import app.listeners2.SearchUsersFragment.UserAdapter;

/**
 * Forwards each observed value, cast to PagedList, to the adapter's submitList.
 */
public final class EventForwardObserver implements Observer {
    public final UserAdapter adapter;

    public EventForwardObserver(UserAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onChanged(Object obj) {
        this.adapter.submitList((PagedList)obj);
    }
}
