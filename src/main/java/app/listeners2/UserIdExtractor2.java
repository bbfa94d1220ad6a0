package app.listeners2;

import com.pridafen.app.data.models.User;
import app.ui.list.KeyedDiffCallback;

public final class UserIdExtractor2 implements KeyedDiffCallback.KeyExtractor {
    public static final UserIdExtractor2 INSTANCE = new UserIdExtractor2();

    @Override
    public final Object extractKey(Object obj) {
        // Users are keyed by id; a non-User item throws ClassCastException.
        return ((User) obj).id;
    }
}
