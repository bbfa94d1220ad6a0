package app.base.core.ui;

import androidx.arch.core.util.Function;

import com.pridafen.app.paging.FollowerDataSource;

/**
 * Returns a follower source's state, so the state can follow whichever source is current.
 */
public final class FollowersLoadStateMapper implements Function {
    public static final FollowersLoadStateMapper INSTANCE = new FollowersLoadStateMapper();

    @Override
    public Object apply(Object input) {
        return ((FollowerDataSource) input).state;
    }
}
