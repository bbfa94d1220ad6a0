/*
 * Gives KeyedDiffCallback each User's id as its key; the class holds no state, so the single
 * INSTANCE is shared.
 */
package app.listeners2;

import com.pridafen.app.data.models.User;

import app.ui.list.KeyedDiffCallback;

public final class UserIdSelector implements KeyedDiffCallback.KeyExtractor {
    public static final UserIdSelector INSTANCE = new UserIdSelector();

    @Override
    public final Object extractKey(Object obj) {
        return ((User)obj).id;
    }
}
