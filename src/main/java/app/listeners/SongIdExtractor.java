package app.listeners;

import com.pridafen.app.data.models.SongSection;
import app.ui.list.KeyedDiffCallback;

public final class SongIdExtractor implements KeyedDiffCallback.KeyExtractor {

    public static final SongIdExtractor INSTANCE = new SongIdExtractor();

    /**
     * Items are keyed by section id; anything other than SongSection throws ClassCastException.
     */
    @Override
    public Object extractKey(Object song) {
        return ((SongSection) song).id;
    }

}
