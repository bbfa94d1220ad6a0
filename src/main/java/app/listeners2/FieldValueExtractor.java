package app.listeners2;

import com.pridafen.app.network.PagedResponse;

/**
 * Maps a PagedResponse to its loadState; any other type fails the cast.
 */
public final class FieldValueExtractor implements d.c.a.c.a {
    public static final FieldValueExtractor INSTANCE = new FieldValueExtractor();

    @Override
    public final Object e(Object obj) {
        return ((PagedResponse) obj).loadState;
    }
}
