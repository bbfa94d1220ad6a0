/*
 * Gives a clip's id as its diff key for KeyedDiffCallback, through one shared stateless INSTANCE.
 */
package app.listeners2;

import com.pridafen.app.data.models.Clip;
import app.ui.list.KeyedDiffCallback;

public final class ClipGridKeyExtractor implements KeyedDiffCallback.KeyExtractor {
    public static final ClipGridKeyExtractor INSTANCE = new ClipGridKeyExtractor();

    @Override
    public final Object extractKey(Object obj) {
        return ((Clip) obj).id;
    }
}
