package app.listeners2;

import androidx.arch.core.util.Function;

import app.core.common.data.ClipListDataSource;

/**
 * Maps a ClipListDataSource to its loadState; any other type fails the cast.
 */
public final class ClipListStateMapper implements Function {
    public static final ClipListStateMapper INSTANCE = new ClipListStateMapper();

    @Override
    public final Object apply(Object obj) {
        return ((ClipListDataSource) obj).loadState;
    }
}
