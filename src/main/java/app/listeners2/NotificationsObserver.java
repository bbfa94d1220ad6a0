package app.listeners2;

import androidx.lifecycle.Observer;
import androidx.paging.PagedList;

import com.pridafen.app.fragments.NotificationsFragment;

public final class NotificationsObserver implements Observer {
    public final NotificationsFragment.NotificationsAdapter adapter;

    public NotificationsObserver(NotificationsFragment.NotificationsAdapter notificationsAdapter) {
        this.adapter = notificationsAdapter;
    }

    @Override
    public final void onChanged(Object obj) {
        // Each emitted list is handed to the notifications adapter. A non-PagedList value fails the
        // cast.
        this.adapter.submitList((PagedList) obj);
    }
}
