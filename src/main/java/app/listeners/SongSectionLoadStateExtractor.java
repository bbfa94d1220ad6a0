package app.listeners;

import androidx.arch.core.util.Function;

import com.pridafen.app.models.SongSectionDataSourceBase;

public final class SongSectionLoadStateExtractor implements Function<SongSectionDataSourceBase, Object> {

    public static final SongSectionLoadStateExtractor INSTANCE = new SongSectionLoadStateExtractor();

    /**
     * Maps a song section data source to its load state; a null source throws.
     */
    @Override
    public Object apply(SongSectionDataSourceBase source) {
        return source.loadState;
    }

}
