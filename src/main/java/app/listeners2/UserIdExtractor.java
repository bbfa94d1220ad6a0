/*
 * Returns a user's id as the key KeyedDiffCallback uses for users; one stateless instance is
 * shared as INSTANCE.
 */
package app.listeners2;

import com.pridafen.app.data.models.User;

import app.ui.list.KeyedDiffCallback;

public final class UserIdExtractor implements KeyedDiffCallback.KeyExtractor<User, Integer> {

    public static final UserIdExtractor INSTANCE = new UserIdExtractor();

    @Override
    public final Integer extractKey(User user) {
        return user.id;
    }

}
