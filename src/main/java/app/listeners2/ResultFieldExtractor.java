package app.listeners2;

import app.paging.ListDataSource;

/**
 * Maps a ListDataSource to its state field; other input types fail the cast.
 */
public final class ResultFieldExtractor implements d.c.a.c.a {
    public static final ResultFieldExtractor INSTANCE = new ResultFieldExtractor();

    @Override
    public final Object e(Object obj) {
        return ((ListDataSource) obj).state;
    }
}
