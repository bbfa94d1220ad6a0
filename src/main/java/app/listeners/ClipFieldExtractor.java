package app.listeners;

import androidx.arch.core.util.Function;

import com.pridafen.app.models.SongSectionDataSourceBase;

public final class ClipFieldExtractor implements Function<SongSectionDataSourceBase, Object> {

    public static final ClipFieldExtractor INSTANCE = new ClipFieldExtractor();

    /**
     * Maps a clip to its value; a null clip throws.
     */
    @Override
    public Object apply(SongSectionDataSourceBase clip) {
        return clip.loadState;
    }

}
