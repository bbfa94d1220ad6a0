package app.listeners;

import androidx.arch.core.util.Function;

import com.pridafen.app.models.ClipInfo;

public final class ClipTitleExtractor implements Function<ClipInfo, Object> {

    public static final ClipTitleExtractor INSTANCE = new ClipTitleExtractor();

    /**
     * Maps a clip to its title; a null clip throws.
     */
    @Override
    public Object apply(final ClipInfo clip) {
        return clip.loadState;
    }

}
