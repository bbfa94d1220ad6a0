/*
 * Applies a new search query to the user list. It writes the query into the shared
 * UserDataSource.Factory and invalidates the current source, so paging asks the factory, which now
 * holds the new query, for a replacement.
 */
package app.listeners2;

import androidx.lifecycle.Observer;
import androidx.paging.DataSource;

import com.pridafen.app.paging.UserDataSource;

public final class UserSearchQueryObserver implements Observer {

    public final SearchUsersFragment fragment;

    public UserSearchQueryObserver(SearchUsersFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        String query = (String) obj;

        UserDataSource.Factory factory = fragment.viewModel.sourceFactory;
        // The query is stored before invalidating, so the replacement source cannot be created
        // while the factory still holds the old query.
        factory.query = query;
        DataSource dataSource = factory.sourceLiveData.getValue();
        if (dataSource != null) {
            dataSource.invalidate();
        }
    }
}
