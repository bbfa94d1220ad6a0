package app.listeners2;

import app.core.common.data.ClipListResponse;

/**
 * Maps a ClipListResponse to its loadState; any other type fails the cast.
 */
public final class ClipDataExtractor implements d.c.a.c.a {
    public static final ClipDataExtractor INSTANCE = new ClipDataExtractor();

    @Override
    public final Object e(Object obj) {
        return ((ClipListResponse) obj).loadState;
    }
}
