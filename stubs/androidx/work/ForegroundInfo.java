// Stand-in for androidx.work.ForegroundInfo: notification id and notification.
package androidx.work;

import android.app.Notification;

/**
 * No foreground service type here, unlike the library's getForegroundServiceType.
 */
public final class ForegroundInfo {
    private final int notificationId;
    private final Notification notification;

    public ForegroundInfo(int notificationId, Notification notification) {
        this.notificationId = notificationId;
        this.notification = notification;
    }

    public int getNotificationId() {
        return notificationId;
    }

    public Notification getNotification() {
        return notification;
    }
}
