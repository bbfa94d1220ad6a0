package app.listeners2;

import androidx.lifecycle.Observer;
import androidx.paging.PagedList;
import androidx.paging.PagedListAdapter;

import com.pridafen.app.fragments.NotificationsFragment;

public final class NotificationsObserver implements Observer {
    public final NotificationsFragment.NotificationsAdapter owner;

    public NotificationsObserver(NotificationsFragment.NotificationsAdapter notificationsAdapter) {
        this.owner = notificationsAdapter;
    }

    @Override
    public final void onChanged(Object obj) {
        PagedListAdapter adapter = this.owner;
        // Each emitted list is handed to the notifications adapter. A non-PagedList value fails the
        // cast.
        adapter.submitList((PagedList) obj);
    }
}
