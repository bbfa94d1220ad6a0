/*
 * Pages suggested users through ListDataSource, with this subclass only saying how to fetch page
 * n; Factory makes a fresh source each time it is asked.
 */
package com.pridafen.app.data;

import androidx.lifecycle.MutableLiveData;

import com.pridafen.app.data.models.User;
import com.pridafen.app.data.models.Wrappers;

import app.paging.ListDataSource;
import app.ui.list.LoadState;

/** Users the server suggests to follow. */
public class SuggestionDataSource extends ListDataSource<User> {

    @Override
    protected Wrappers.Paginated<User> page(int n) {
        // Page n from getSuggestedUsers, passed through get().
        return get(api().getSuggestedUsers(n));
    }

    public static class Factory extends ListDataSource.Factory<User, SuggestionDataSource> {
        @Override
        protected SuggestionDataSource make() {
            return new SuggestionDataSource();
        }
    }
}
