/*
 * Maps a ThreadDataSource to its state field as an androidx Function, the type Transformations.map
 * takes. Other inputs fail the cast.
 */
package app.listeners2;

import androidx.arch.core.util.Function;

import com.core.app.data.ThreadDataSource;

public final class ThreadStateMapper implements Function {
    public static final ThreadStateMapper INSTANCE = new ThreadStateMapper();

    @Override
    public final Object apply(Object obj) {
        return ((ThreadDataSource) obj).state;
    }
}
