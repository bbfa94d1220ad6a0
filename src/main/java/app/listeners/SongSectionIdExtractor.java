/*
 * Gives KeyedDiffCallback each song section's id as its key, through one shared stateless
 * instance.
 */
package app.listeners;

import com.pridafen.app.data.models.SongSection;
import app.ui.list.KeyedDiffCallback;

public final class SongSectionIdExtractor implements KeyedDiffCallback.KeyExtractor {

    public static final SongSectionIdExtractor INSTANCE = new SongSectionIdExtractor();

    @Override
    public Object extractKey(Object section) {
        // A non-SongSection item throws ClassCastException, and a null item throws
        // NullPointerException.
        return ((SongSection) section).id;
    }

}
