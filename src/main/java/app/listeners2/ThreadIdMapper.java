package app.listeners2;

import androidx.arch.core.util.Function;

import com.core.app.data.ThreadDataSource;

public final class ThreadIdMapper implements Function {
    public static final ThreadIdMapper INSTANCE = new ThreadIdMapper();

    @Override
    public final Object apply(Object obj) {
        // Maps a ThreadsDataSource to its loadState. Other types fail the cast.
        return ((ThreadDataSource) obj).state;
    }
}
