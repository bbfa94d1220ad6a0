/*
 * Exposes a NotificationsDataSource's state field through the androidx Function interface as one
 * shared stateless instance; any other input type fails the cast.
 */
package app.listeners2;

import androidx.arch.core.util.Function;

import com.pridafen.app.repository.NotificationsDataSource;

public final class NotificationStateMapper implements Function {
    public static final NotificationStateMapper INSTANCE = new NotificationStateMapper();

    @Override
    public Object apply(Object input) {
        return ((NotificationsDataSource) input).state;
    }
}
