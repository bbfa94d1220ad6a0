/*
 * Shared stateless key extractor for KeyedDiffCallback that returns each Draft's id as its key.
 */
package app.listeners2;

import app.ui.list.KeyedDiffCallback;
import com.pridafen.app.data.entities.Draft;

public final class DraftIdExtractor implements KeyedDiffCallback.KeyExtractor {
    public static final DraftIdExtractor INSTANCE = new DraftIdExtractor();

    @Override
    public final Object extractKey(Object obj) {
        return ((Draft) obj).id;
    }
}
