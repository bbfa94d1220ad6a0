/*
 * Provides a Notification's id as the KeyedDiffCallback key through one shared INSTANCE. Other
 * types fail the cast.
 */
package app.listeners2;

import com.pridafen.app.data.models.Notification;
import app.ui.list.KeyedDiffCallback;

public final class NotificationIdExtractor implements KeyedDiffCallback.KeyExtractor {
    public static final NotificationIdExtractor INSTANCE = new NotificationIdExtractor();

    @Override
    public final Object extractKey(Object obj) {
        return ((Notification) obj).id;
    }
}
