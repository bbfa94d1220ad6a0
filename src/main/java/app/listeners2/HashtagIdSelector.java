/*
 * Gives KeyedDiffCallback each Hashtag's id as its key; the class holds no state, so the single
 * INSTANCE is shared.
 */
package app.listeners2;

import com.pridafen.app.data.models.Hashtag;

import app.ui.list.KeyedDiffCallback;

public final class HashtagIdSelector implements KeyedDiffCallback.KeyExtractor {
    public static final HashtagIdSelector INSTANCE = new HashtagIdSelector();

    @Override
    public final Object extractKey(Object obj) {
        return ((Hashtag)obj).id;
    }
}
