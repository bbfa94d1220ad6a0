/*
 * Supplies the key KeyedDiffCallback uses to tell ArticleSection items apart, read from each
 * section's id; one shared stateless instance serves every caller.
 */
package app.listeners2;

import com.pridafen.app.data.models.ArticleSection;
import app.ui.list.KeyedDiffCallback;

public final class ArticleSectionIdMapper implements KeyedDiffCallback.KeyExtractor {
    public static final ArticleSectionIdMapper INSTANCE = new ArticleSectionIdMapper();

    @Override
    public final Object extractKey(Object obj) {
        return ((ArticleSection) obj).id;
    }
}
