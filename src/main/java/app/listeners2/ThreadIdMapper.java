package app.listeners2;

import com.core.app.data.ThreadDataSource;

public final class ThreadIdMapper implements d.c.a.c.a {
    public static final ThreadIdMapper INSTANCE = new ThreadIdMapper();

    @Override
    public final Object e(Object obj) {
        // Maps a ThreadsDataSource to its loadState. Other types fail the cast.
        return ((ThreadDataSource) obj).loadState;
    }
}
