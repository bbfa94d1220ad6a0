package app.listeners2;

import com.pridafen.app.data.models.ArticleSection;
import app.ui.list.KeyedDiffCallback;

/**
 * Uses the section id as the diff key, so sections with equal ids count as the same item.
 */
public final class ArticleIdMapper implements KeyedDiffCallback.KeyExtractor {
    public static final ArticleIdMapper INSTANCE = new ArticleIdMapper();


    @Override
    public final Object extractKey(Object obj) {
        return ((ArticleSection) obj).id;
    }
}
