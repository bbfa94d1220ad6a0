package app.listeners2;

import com.core.app.data.ThreadDataSource;

/**
 * Maps a ThreadDataSource to its loadState; any other type fails the cast.
 */
public final class ItemsExtractor implements d.c.a.c.a {
    public static final ItemsExtractor INSTANCE = new ItemsExtractor();

    @Override
    public final Object e(Object obj) {
        return ((ThreadDataSource) obj).loadState;
    }
}
