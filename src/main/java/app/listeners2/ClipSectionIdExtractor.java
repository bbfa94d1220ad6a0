/*
 * Returns a ClipSection's id as its key for KeyedDiffCallback through one shared INSTANCE. Any
 * other argument type fails the cast.
 */
package app.listeners2;

import com.pridafen.app.data.models.ClipSection;
import app.ui.list.KeyedDiffCallback;

public final class ClipSectionIdExtractor implements KeyedDiffCallback.KeyExtractor {
    public static final ClipSectionIdExtractor INSTANCE = new ClipSectionIdExtractor();

    @Override
    public final Object extractKey(Object obj) {
        return ((ClipSection) obj).id;
    }
}
