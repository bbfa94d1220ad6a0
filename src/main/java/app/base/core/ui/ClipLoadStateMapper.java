package app.base.core.ui;

import androidx.arch.core.util.Function;

import com.pridafen.app.repository.DiscoverDataSource;

/**
 * Returns a Discover clip-section source's state, so the state can follow whichever source is current.
 */
public final class ClipLoadStateMapper implements Function {
    public static final ClipLoadStateMapper INSTANCE = new ClipLoadStateMapper();

    @Override
    public Object apply(Object input) {
        return ((DiscoverDataSource) input).state;
    }
}
