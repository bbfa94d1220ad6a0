package app.listeners2;

import androidx.lifecycle.Observer;
import androidx.paging.PagedList;

import app.listeners2.SearchUsersFragment.UserAdapter;

/**
 * Forwards each observed value, cast to PagedList, to channel.submitList.
 */
public final class EventForwardObserver implements Observer {
    public final UserAdapter channel;

    public EventForwardObserver(UserAdapter channel) {
        this.channel = channel;
    }

    @Override
    public final void onChanged(Object obj) {
        this.channel.submitList((PagedList)obj);
    }
}
