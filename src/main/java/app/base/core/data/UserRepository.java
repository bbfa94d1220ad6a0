package app.base.core.data;

import com.pridafen.app.data.SuggestionDataSource;

public class UserRepository {
    /** Makes the suggested-user sources for Discover's top creators. */
    public static class UserFactory extends SuggestionDataSource.Factory {
    }
}
