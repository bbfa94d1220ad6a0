package app.listeners2;

import androidx.arch.core.util.Function;

import app.core.common.data.ClipListDataSource;

/**
 * Maps a ClipListDataSource to its loadState; any other type fails the cast.
 */
public final class ClipDataExtractor implements Function {
    public static final ClipDataExtractor INSTANCE = new ClipDataExtractor();

    @Override
    public final Object apply(Object obj) {
        return ((ClipListDataSource) obj).loadState;
    }
}
