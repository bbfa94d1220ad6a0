package app.base.core.ui;

import androidx.arch.core.util.Function;

import com.pridafen.app.data.SuggestionDataSource;

/**
 * Returns a suggested-user source's state, so the state can follow whichever source is current.
 */
public final class UserLoadStateMapper implements Function {
    public static final UserLoadStateMapper INSTANCE = new UserLoadStateMapper();

    @Override
    public Object apply(Object input) {
        return ((SuggestionDataSource) input).state;
    }
}
