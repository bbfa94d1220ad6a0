/*
 * Pages through users linked to userId: the following flag and page number go to getFollowers, and
 * get unwraps each page of users.
 */
package com.pridafen.app.paging;

import com.pridafen.app.data.models.User;
import com.pridafen.app.data.models.Wrappers;

import app.paging.ListDataSource;

/** A user's followers, or the users they follow. */
public class FollowerDataSource extends ListDataSource<User> {
    public final int userId;
    public final boolean following;

    public FollowerDataSource(int userId, boolean following) {
        this.userId = userId;
        this.following = following;
    }

    @Override
    protected Wrappers.Paginated<User> page(int n) {
        return get(api().getFollowers(userId, following, n));
    }
}
