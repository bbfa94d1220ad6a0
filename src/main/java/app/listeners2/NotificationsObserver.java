package app.listeners2;

import androidx.lifecycle.Observer;

import com.pridafen.app.fragments.NotificationsFragment;

public final class NotificationsObserver implements Observer {
    public final NotificationsFragment.NotificationsAdapter owner;

    public NotificationsObserver(NotificationsFragment.NotificationsAdapter notificationsAdapter) {
        this.owner = notificationsAdapter;
    }

    @Override
    public final void onChanged(Object obj) {
        d.x.k_2 adapter = this.owner;
        // Each emitted list is handed to the notifications adapter. A non-d.x.j_2 value fails the
        // cast.
        adapter.c.d((d.x.j_2) obj);
    }
}
