package com.pridafen.app.paging;

import androidx.lifecycle.MutableLiveData;

import com.pridafen.app.data.models.User;
import com.pridafen.app.data.models.Wrappers;

import app.paging.ListDataSource;

/** Users matching a search query. */
public class UserDataSource extends ListDataSource<User> {
    public final String query;

    public UserDataSource(String query) {
        this.query = query;
    }

    @Override
    protected Wrappers.Paginated<User> page(int n) {
        return get(api().searchUsers(query, n));
    }

    /** Sources for the current query; a new query takes effect when the current source is invalidated. */
    public static class Factory extends ListDataSource.Factory<User, UserDataSource> {
        public String query;

        @Override
        protected UserDataSource make() {
            return new UserDataSource(query);
        }
    }
}
