/*
 * Maps a comments data source to its load state, so a LiveData of sources can be turned into a
 * LiveData of states; the shared instance is stateless.
 */
package app.listeners2;

import androidx.arch.core.util.Function;

import app.core.common.data.CommentsDataSource;

public final class CommentsStateMapper implements Function {

    public static final CommentsStateMapper INSTANCE = new CommentsStateMapper();

    public CommentsStateMapper() {
    }

    @Override
    public final Object apply(Object object) {
        return ((CommentsDataSource) object).state;
    }
}
