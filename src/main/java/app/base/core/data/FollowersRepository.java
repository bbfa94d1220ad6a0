/*
 * Builds follower-list sources for one user. The factory keeps the user id and the following flag,
 * and passes both unchanged to each new FollowerDataSource it makes.
 */
package app.base.core.data;

import com.pridafen.app.data.models.User;
import com.pridafen.app.paging.FollowerDataSource;

import app.paging.ListDataSource;

public class FollowersRepository {
    public static class FollowersFactory extends ListDataSource.Factory<User, FollowerDataSource> {
        public final int userId;
        /**
         * Fixed at construction, so showing the other list needs a new factory.
         */
        public final boolean following;

        public FollowersFactory(int userId, boolean following) {
            this.userId = userId;
            this.following = following;
        }

        @Override
        protected FollowerDataSource make() {
            return new FollowerDataSource(userId, following);
        }
    }
}
