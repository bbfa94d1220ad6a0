package app.listeners;

import androidx.arch.core.util.Function;

import com.pridafen.app.models.SongDataSourceBase;

public final class ClipTitleExtractor implements Function<SongDataSourceBase, Object> {

    public static final ClipTitleExtractor INSTANCE = new ClipTitleExtractor();

    /**
     * Maps a clip to its title; a null clip throws.
     */
    @Override
    public Object apply(final SongDataSourceBase clip) {
        return clip.loadState;
    }

}
