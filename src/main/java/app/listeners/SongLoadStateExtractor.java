package app.listeners;

import androidx.arch.core.util.Function;

import com.pridafen.app.models.SongDataSourceBase;

public final class SongLoadStateExtractor implements Function<SongDataSourceBase, Object> {

    public static final SongLoadStateExtractor INSTANCE = new SongLoadStateExtractor();

    /**
     * Maps a song data source to its load state; a null source throws.
     */
    @Override
    public Object apply(final SongDataSourceBase source) {
        return source.loadState;
    }

}
