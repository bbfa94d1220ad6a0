/*
 * Shared stateless androidx function that maps a ListDataSource to its state field, typed as
 * Object in and out.
 */
package app.listeners2;

import androidx.arch.core.util.Function;

import app.paging.ListDataSource;

public final class ResultFieldExtractor implements Function {
    public static final ResultFieldExtractor INSTANCE = new ResultFieldExtractor();

    @Override
    public final Object apply(Object obj) {
        return ((ListDataSource) obj).state;
    }
}
