/*
 * Returns a Thread model's id as its KeyedDiffCallback key through one shared INSTANCE. Other
 * types fail the cast.
 */
package app.listeners2;

import app.ui.list.KeyedDiffCallback;

public final class ThreadIdExtractor implements KeyedDiffCallback.KeyExtractor {
    public static final ThreadIdExtractor INSTANCE = new ThreadIdExtractor();

    @Override
    public final Object extractKey(Object obj) {
        return ((com.pridafen.app.data.models.Thread) obj).id;
    }
}
