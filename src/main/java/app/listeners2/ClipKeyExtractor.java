package app.listeners2;

import com.pridafen.app.data.models.Clip;
import app.ui.list.KeyedDiffCallback;

public final class ClipKeyExtractor implements KeyedDiffCallback.KeyExtractor {
    public static final ClipKeyExtractor INSTANCE = new ClipKeyExtractor();

    @Override
    public final Object extractKey(Object obj) {
        // Same key as ClipGridKeyExtractor: the clip id. Non-Clip items fail the cast.
        return ((Clip) obj).id;
    }
}
