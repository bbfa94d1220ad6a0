/*
 * Returns a clip's id as the key KeyedDiffCallback uses for clips; one stateless instance is
 * shared as INSTANCE.
 */
package app.listeners2;

import com.pridafen.app.data.models.Clip;

import app.ui.list.KeyedDiffCallback;

public final class ClipIdExtractor implements KeyedDiffCallback.KeyExtractor<Clip, Integer> {

    public static final ClipIdExtractor INSTANCE = new ClipIdExtractor();

    @Override
    public final Integer extractKey(Clip clip) {
        return clip.id;
    }

}
