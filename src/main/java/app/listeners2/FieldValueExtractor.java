package app.listeners2;

import androidx.arch.core.util.Function;

import com.pridafen.app.network.MessageDataSource;

/**
 * Maps a MessageDataSource to its loadState; any other type fails the cast.
 */
public final class FieldValueExtractor implements Function {
    public static final FieldValueExtractor INSTANCE = new FieldValueExtractor();

    @Override
    public final Object apply(Object obj) {
        return ((MessageDataSource) obj).state;
    }
}
