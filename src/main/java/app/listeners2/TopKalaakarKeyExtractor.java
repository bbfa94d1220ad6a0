/*
 * Gives a user's id as the diff key for KeyedDiffCallback, through one shared stateless INSTANCE.
 */
package app.listeners2;

import com.pridafen.app.data.models.User;
import app.ui.list.KeyedDiffCallback;

public final class TopKalaakarKeyExtractor implements KeyedDiffCallback.KeyExtractor {
    public static final TopKalaakarKeyExtractor INSTANCE = new TopKalaakarKeyExtractor();

    @Override
    public final Object extractKey(Object obj) {
        return ((User) obj).id;
    }
}
