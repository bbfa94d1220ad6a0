/*
 * Click handler for a notification's clip. It asks the hosting MainActivity to open that clip by
 * id.
 */
package app.listeners2;

import android.view.View;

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

    /**
     * Passes null as the open params, unlike the clip grid, which hands over its fragment's
     * params.
     */
    @Override
    public final void onClick(View view) {
        ((MainActivity) adapter.fragment.requireActivity()).openClip(notification.clip.id, null);
    }
}
