/*
 * Supplies a comment's id as the key a keyed diff callback uses to match list items; the single
 * shared instance holds no state.
 */
package app.listeners2;

import com.pridafen.app.data.models.Comment;
import app.ui.list.KeyedDiffCallback;

public final class CommentIdExtractor implements KeyedDiffCallback.KeyExtractor {

    public static final CommentIdExtractor INSTANCE = new CommentIdExtractor();

    public CommentIdExtractor() {
    }

    @Override
    public final Object extractKey(Object object) {
        return ((Comment) object).id;
    }
}
