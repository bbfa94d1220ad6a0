/*
 * Maps an ArticleSectionDataSource to its state field through the androidx Function interface; the
 * input cast throws for any other type, and one stateless INSTANCE is shared.
 */
package app.listeners2;

import androidx.arch.core.util.Function;

import com.pridafen.app.paging.ArticleSectionDataSource;

public final class ArticleSectionStateMapper implements Function {
    public static final ArticleSectionStateMapper INSTANCE = new ArticleSectionStateMapper();


    @Override
    public Object apply(Object input) {
        return ((ArticleSectionDataSource) input).state;
    }
}
