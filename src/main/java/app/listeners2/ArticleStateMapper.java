/*
 * Reads the state field of a NewsDataSource as an androidx Function; a single stateless INSTANCE
 * is shared by all callers.
 */
package app.listeners2;

import androidx.arch.core.util.Function;

import app.paging.NewsDataSource;

public final class ArticleStateMapper implements Function {
    public static final ArticleStateMapper INSTANCE = new ArticleStateMapper();


    @Override
    public Object apply(Object input) {
        return ((NewsDataSource) input).state;
    }
}
