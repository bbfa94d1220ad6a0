package app.listeners2;

import androidx.arch.core.util.Function;

import app.core.common.data.CommentsDataSource;

/**
 * Stateless, so one shared instance is used. It maps a repository to its state.
 */
public final class ClipFieldMapper implements Function {

    public static final ClipFieldMapper INSTANCE = new ClipFieldMapper();

    public ClipFieldMapper() {
    }

    @Override
    public final Object apply(Object object) {
        return ((CommentsDataSource) object).state;
    }
}
