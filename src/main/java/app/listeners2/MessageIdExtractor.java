/*
 * Gives KeyedDiffCallback a Message's id as its key through one shared INSTANCE. Non-Message
 * arguments fail the cast.
 */
package app.listeners2;

import com.pridafen.app.data.models.Message;
import app.ui.list.KeyedDiffCallback;

public final class MessageIdExtractor implements KeyedDiffCallback.KeyExtractor {
    public static final MessageIdExtractor INSTANCE = new MessageIdExtractor();

    @Override
    public final Object extractKey(Object obj) {
        return ((Message) obj).id;
    }
}
