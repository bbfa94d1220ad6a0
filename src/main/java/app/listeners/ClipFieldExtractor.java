package app.listeners;

import androidx.arch.core.util.Function;

import com.pridafen.app.models.ClipState;

public final class ClipFieldExtractor implements Function<ClipState, Object> {

    public static final ClipFieldExtractor INSTANCE = new ClipFieldExtractor();

    /**
     * Maps a clip to its value; a null clip throws.
     */
    @Override
    public Object apply(ClipState clip) {
        return clip.loadState;
    }

}
