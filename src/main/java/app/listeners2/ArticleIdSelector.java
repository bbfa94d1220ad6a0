/*
 * Gives KeyedDiffCallback each Article's id as its key; the class holds no state, so the single
 * INSTANCE is shared.
 */
package app.listeners2;

import com.pridafen.app.data.models.Article;

import app.ui.list.KeyedDiffCallback;

public final class ArticleIdSelector implements KeyedDiffCallback.KeyExtractor {
    public static final ArticleIdSelector INSTANCE = new ArticleIdSelector();

    @Override
    public final Object extractKey(Object obj) {
        // Any item that is not an Article throws ClassCastException here.
        return ((Article)obj).id;
    }
}
