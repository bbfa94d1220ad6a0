/*
 * Pages the signed-in user's threads through ListDataSource's synchronous load, and its factory
 * publishes each new source so that source's state can be observed.
 */
package com.core.app.data;

import androidx.lifecycle.MutableLiveData;

import com.pridafen.app.data.models.Thread;
import com.pridafen.app.data.models.Wrappers;

import app.paging.ListDataSource;
import app.ui.list.LoadState;

/** The signed-in user's message threads. */
public class ThreadDataSource extends ListDataSource<Thread> {

    @Override
    protected Wrappers.Paginated<Thread> page(int n) {
        // get yields null on an IOException or a response without a body, which load reports as
        // ERROR.
        return get(api().getThreads(n));
    }

    public static class ThreadDataSourceFactory extends ListDataSource.Factory<Thread, ThreadDataSource> {
        @Override
        protected ThreadDataSource make() {
            return new ThreadDataSource();
        }
    }
}
