package app.listeners2;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.pridafen.app.activities.MainActivity;
import com.pridafen.app.data.models.Notification;
import com.pridafen.app.fragments.NotificationsFragment;

public final class NotificationUserClickListener implements View.OnClickListener {
    public final NotificationsFragment.NotificationsAdapter adapter;
    public final Notification notification;

    public NotificationUserClickListener(NotificationsFragment.NotificationsAdapter notificationsAdapter, Notification notification) {
        this.adapter = notificationsAdapter;
        this.notification = notification;
    }

    @Override
    public final void onClick(View view) {
        NotificationsFragment.NotificationsAdapter notificationsAdapter = this.adapter;
        Notification notification = this.notification;
        Fragment fragment = notificationsAdapter.fragment;
        // notification.user must be non-null, or this throws. The host activity must be a
        // MainActivity for the cast.
        int id = notification.user.id;
        int i = NotificationsFragment.INITIAL_VALUE;
        ((MainActivity) fragment.requireActivity()).showProfile(id);
    }
}
