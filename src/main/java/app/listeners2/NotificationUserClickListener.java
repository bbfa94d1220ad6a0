/*
 * Click handler for the user shown on a notification. It asks the hosting MainActivity to show
 * that user's profile by id.
 */
package app.listeners2;

import android.view.View;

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

    /**
     * The host activity is cast to MainActivity, so any other host throws ClassCastException here.
     */
    @Override
    public final void onClick(View view) {
        ((MainActivity) adapter.fragment.requireActivity()).showProfile(notification.user.id);
    }
}
