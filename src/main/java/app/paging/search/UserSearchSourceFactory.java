package app.paging.search;

import com.pridafen.app.paging.UserDataSource;

/** User search sources, starting from the given query. */
public class UserSearchSourceFactory extends UserDataSource.Factory {
    public UserSearchSourceFactory(String query) {
        this.query = query;
    }
}
