package app.listeners2;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.pridafen.app.activities.MainActivity;
import com.pridafen.app.data.models.Notification;
import com.pridafen.app.fragments.NotificationsFragment;

public final class NotificationClipClickListener implements View.OnClickListener {
    public final NotificationsFragment.NotificationsAdapter adapter;
    public final Notification notification;

    public NotificationClipClickListener(NotificationsFragment.NotificationsAdapter notificationsAdapter, Notification notification) {
        this.adapter = notificationsAdapter;
        this.notification = notification;
    }

    @Override
    public final void onClick(View view) {
        NotificationsFragment.NotificationsAdapter notificationsAdapter = this.adapter;
        Notification notification = this.notification;
        Fragment fragment = notificationsAdapter.fragment;
        // notification.clip must be non-null, or this throws. Unlike grid clicks, no params are
        // passed with the clip id.
        int id = notification.clip.id;
        int i = NotificationsFragment.INITIAL_VALUE;
        ((MainActivity) fragment.requireActivity()).openClip(id, null);
    }
}
