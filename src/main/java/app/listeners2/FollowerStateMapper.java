package app.listeners2;

import androidx.arch.core.util.Function;

import com.pridafen.app.paging.FollowerDataSource;

/**
 * Returns a follower data source's state, for following the current source.
 */
public final class FollowerStateMapper implements Function {
    public static final FollowerStateMapper INSTANCE = new FollowerStateMapper();


    @Override
    public Object apply(Object input) {
        return ((FollowerDataSource) input).state;
    }
}
